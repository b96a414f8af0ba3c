// Stand-in for Tencent GME's AuthBuffer (voice SDK that needs a device and Tencent's servers, not available): a local auth buffer bound to app id, room id and open id.
package com.gme.av.sig;

import java.nio.charset.StandardCharsets;

public class AuthBuffer {
    private static AuthBuffer instance;

    public static AuthBuffer getInstance() {
        if (instance == null) {
            instance = new AuthBuffer();
        }
        return instance;
    }

    /**
     * The buffer names the app id, room id and open id it was made for, then a sign from the key:
     * "appId\nroomId\nopenId\nsign". ITMGContext checks the first three against the room it enters.
     */
    public byte[] genAuthBuffer(int appId, String roomId, String openId, String key) {
        String fields = appId + "\n" + roomId + "\n" + openId;
        return (fields + "\n" + Integer.toHexString((fields + key).hashCode())).getBytes(StandardCharsets.UTF_8);
    }
}
