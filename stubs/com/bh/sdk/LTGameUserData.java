// Stand-in for the LT SDK's LTGameUserData (the publisher's SDK, not available): the signed-in account.
package com.bh.sdk;

public class LTGameUserData {
    private final String uid;
    private final String token;
    private final String logintype;
    private final String username;
    private final String returnJson;

    public LTGameUserData(String uid, String token, String logintype, String username, String returnJson) {
        this.uid = uid;
        this.token = token;
        this.logintype = logintype;
        this.username = username;
        this.returnJson = returnJson;
    }

    public String getUid() { return uid; }
    public String getToken() { return token; }
    public String getLogintype() { return logintype; }
    public String getUsername() { return username; }
    public String getReturnJson() { return returnJson; }
}
