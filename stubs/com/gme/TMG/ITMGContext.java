// Stand-in for Tencent GME's ITMGContext (voice SDK that needs a device and Tencent's servers, not available): rooms, audio states and voice messages kept in memory and in files (silence; the "cloud" is a folder under the app's cache dir); events handed over from Poll.
package com.gme.TMG;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ITMGContext {
    private static final String TAG = "GME";
    // Result codes of this stand-in (0 is success).
    private static final int ERR_WRONG_STATE = 1003;
    private static final int ERR_INVALID_ARGUMENT = 1004;
    private static final int ERR_NOT_IN_ROOM = 1201;
    private static final int ERR_FILE = 4097;
    private static final int ERR_AUTH = 7015;
    // Voice messages are 16 kHz, 16-bit mono PCM: 32 bytes a millisecond.
    private static final int BYTES_PER_MS = 32;

    public enum ITMG_MAIN_EVENT_TYPE {
        ITMG_MAIN_EVENT_TYPE_ENTER_ROOM,
        ITMG_MAIN_EVENT_TYPE_SWITCH_ROOM,
        ITMG_MAIN_EVENT_TYPE_EXIT_ROOM,
        ITMG_MAIN_EVNET_TYPE_PTT_UPLOAD_COMPLETE,
        ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE,
        ITMG_MAIN_EVNET_TYPE_USER_UPDATE,
        ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_QUALITY,
        ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT,
        ITMG_MAIN_EVNET_TYPE_ROOM_MANAGEMENT_OPERATOR,
        ITMG_MAIN_EVNET_TYPE_PTT_RECORD_COMPLETE,
        ITMG_MAIN_EVNET_TYPE_PTT_STREAMINGRECOGNITION_COMPLETE,
        ITMG_MAIN_EVNET_TYPE_PTT_PLAY_COMPLETE,
        ITMG_MAIN_EVNET_TYPE_PTT_DOWNLOAD_COMPLETE,
        ITMG_MAIN_EVNET_TYPE_PTT_SPEECH2TEXT_COMPLETE
    }

    public enum ITMG_RECORD_PERMISSION {
        ITMG_PERMISSION_GRANTED,
        ITMG_PERMISSION_Denied,
        ITMG_PERMISSION_NotDetermined,
        ITMG_PERMISSION_ERROR
    }

    public enum ITMG_CHECK_MIC_STATUS {
        ITMG_CHECK_MIC_STATUS_AVAILABLE,
        ITMG_CHECK_MIC_STATUS_NO_GRANTED,
        ITMG_CHECK_MIC_STATUS_INVALID_MIC,
        ITMG_CHECK_MIC_STATUS_NOT_INIT
    }

    public enum ITMG_RANGE_AUDIO_MODE {
        ITMG_RANGE_AUDIO_MODE_WORLD,
        ITMG_RANGE_AUDIO_MODE_TEAM
    }

    public enum ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE {
        AUDIO_ROUTE_NOT_SEND_TO_ANYONE,
        AUDIO_ROUTE_SEND_TO_ALL,
        AUDIO_ROUTE_SEND_BLACK_LIST,
        AUDIO_ROUTE_SEND_WHITE_LIST,
        AUDIO_ROUTE_SEND_INQUIRE_ERROR;

        public static ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE valueOf(int value) {
            return values()[value];
        }
    }

    public enum ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE {
        AUDIO_ROUTE_NOT_RECV_FROM_ANYONE,
        AUDIO_ROUTE_RECV_FROM_ALL,
        AUDIO_ROUTE_RECV_BLACK_LIST,
        AUDIO_ROUTE_RECV_WHITE_LIST,
        AUDIO_ROUTE_RECV_INQUIRE_ERROR;

        public static ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE valueOf(int value) {
            return values()[value];
        }
    }

    public static abstract class ITMGDelegate {
        public void OnEvent(ITMG_MAIN_EVENT_TYPE type, Intent data) {
        }
    }

    private static ITMGContext instance;

    private final Context context;
    private final ConcurrentLinkedQueue<Event> events = new ConcurrentLinkedQueue<Event>();
    private final ITMGPTT ptt = new ITMGPTT();
    private final ITMGRoom roomPart = new ITMGRoom();
    private final ITMGAudioCtrl audioCtrl = new ITMGAudioCtrl();
    private final ITMGRoomManager roomManager = new ITMGRoomManager();
    private ITMGDelegate delegate;
    private String appId;
    private String openId;
    private Room room;

    private boolean captureOn, sendOn, playOn, recvOn;
    private int micVolume = 100, speakerVolume = 100;
    private final HashSet<String> blackList = new HashSet<String>();
    private boolean spatializerReady, spatializerOn;

    private int pttMicVolume = 100, pttSpeakerVolume = 100;
    private int maxMessageLength = 60000;
    private String recordPath;
    private boolean recordStreaming;
    private long recordStart, pausedAt = -1, pausedTotal;
    private String playPath;
    private long playEnd;

    private ITMGContext(Context context) {
        this.context = context;
    }

    /**
     * One context a process, made by the first call with a context; null before that when called with null.
     */
    public static ITMGContext GetInstance(Context context) {
        if (instance == null && context != null) {
            instance = new ITMGContext(context.getApplicationContext());
        }
        return instance;
    }

    public int Init(String sdkAppId, String openId) {
        this.appId = sdkAppId;
        this.openId = openId;
        return 0;
    }

    public int Uninit() {
        appId = null;
        openId = null;
        room = null;
        recordPath = null;
        playPath = null;
        events.clear();
        return 0;
    }

    public void SetTMGDelegate(ITMGDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The key and value are ignored and 0 is returned in this stub, unlike GME, which applies each
     * advanced parameter to its engine.
     */
    public int SetAdvanceParams(String key, String value) {
        return 0;
    }

    /**
     * Both levels are ignored here, whereas GME uses them to choose what it writes to its log file
     * and what it prints.
     */
    public void SetLogLevel(int levelWrite, int levelPrint) {
    }

    public String GetSDKVersion() {
        return "2.9.3";
    }

    /**
     * Nothing is paused in this stub; in GME, Pause halts the audio engine until Resume is called.
     */
    public int Pause() {
        return 0;
    }

    public int Resume() {
        return 0;
    }

    /**
     * Ends a playback whose time is up, then hands every queued event to the delegate, in order.
     */
    public int Poll() {
        if (playPath != null && now() >= playEnd) {
            endPlay();
        }
        Event event;
        while ((event = events.poll()) != null) {
            if (delegate != null) {
                delegate.OnEvent(event.type, event.data);
            }
        }
        return 0;
    }

    public ITMG_RECORD_PERMISSION CheckMicPermission() {
        return micGranted() ? ITMG_RECORD_PERMISSION.ITMG_PERMISSION_GRANTED : ITMG_RECORD_PERMISSION.ITMG_PERMISSION_NotDetermined;
    }

    public ITMG_CHECK_MIC_STATUS CheckMic() {
        if (appId == null) {
            return ITMG_CHECK_MIC_STATUS.ITMG_CHECK_MIC_STATUS_NOT_INIT;
        }
        return micGranted() ? ITMG_CHECK_MIC_STATUS.ITMG_CHECK_MIC_STATUS_AVAILABLE : ITMG_CHECK_MIC_STATUS.ITMG_CHECK_MIC_STATUS_NO_GRANTED;
    }

    public int EnterRoom(String roomId, int roomType, byte[] authBuffer) {
        if (room != null) {
            return ERR_WRONG_STATE;
        }
        if (!authFor(authBuffer, roomId)) {
            post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ENTER_ROOM, fail(ERR_AUTH, "auth buffer not made for this app, room and open id"));
            return 0;
        }
        room = new Room(roomId, roomType);
        post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ENTER_ROOM, result(0));
        post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_UPDATE, userUpdate(1));
        return 0;
    }

    public int ExitRoom() {
        if (room == null) {
            return ERR_NOT_IN_ROOM;
        }
        post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_UPDATE, userUpdate(2));
        room = null;
        post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_EXIT_ROOM, result(0));
        return 0;
    }

    public boolean IsRoomEntered() {
        return room != null;
    }

    /**
     * Only being in a room is checked; the team id is not kept, so unlike GME it has no effect on
     * who hears whom in range audio.
     */
    public int SetRangeAudioTeamID(int teamId) {
        return inRoom();
    }

    public int SetRangeAudioMode(ITMG_RANGE_AUDIO_MODE mode) {
        return inRoom();
    }

    /**
     * The count is ignored here; in GME it limits how many speakers' streams are mixed for
     * playback.
     */
    public int SetRecvMixStreamCount(int count) {
        return inRoom();
    }

    public ITMGPTT GetPTT() {
        return ptt;
    }

    public ITMGRoom GetRoom() {
        return roomPart;
    }

    public ITMGAudioCtrl GetAudioCtrl() {
        return audioCtrl;
    }

    public ITMGRoomManager GetRoomManager() {
        return roomManager;
    }

    public class ITMGRoom {
        public int SwitchRoom(String roomId, byte[] authBuffer) {
            if (room == null) {
                return ERR_NOT_IN_ROOM;
            }
            if (authFor(authBuffer, roomId)) {
                room = new Room(roomId, room.type);
                post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_SWITCH_ROOM, result(0));
            } else {
                post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_SWITCH_ROOM, fail(ERR_AUTH, "auth buffer not made for this app, room and open id"));
            }
            return 0;
        }

        /**
         * Only being in a room is checked and no second room is joined here, unlike GME, where
         * sharing lets members of two rooms hear each other.
         */
        public int StartRoomSharing(String roomId, String openId, byte[] authBuffer) {
            return inRoom();
        }

        public int StopRoomSharing() {
            return inRoom();
        }

        public String GetRoomID() {
            return room != null ? room.id : "";
        }

        public int GetRoomType() {
            return room != null ? room.type : 0;
        }

        public int ChangeRoomType(int roomType) {
            if (room == null) {
                return ERR_NOT_IN_ROOM;
            }
            room.type = roomType;
            Intent data = result(0);
            data.putExtra("sub_event_type", 3);
            data.putExtra("new_room_type", roomType);
            post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE, data);
            return 0;
        }

        /**
         * Range and position are ignored in this stub; GME uses them to decide which range-audio
         * speakers are heard.
         */
        public int UpdateAudioRecvRange(int range) {
            return inRoom();
        }

        public int UpdateSelfPosition(int[] position, float[] axisForward, float[] axisRight, float[] axisUp) {
            return inRoom();
        }

        public int SetServerAudioRoute(ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE sendType, ArrayList<String> openIdsForSend,
                                       ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE recvType, ArrayList<String> openIdsForRecv) {
            if (room == null) {
                return ERR_NOT_IN_ROOM;
            }
            room.sendType = sendType;
            room.sendList = copyOf(openIdsForSend);
            room.recvType = recvType;
            room.recvList = copyOf(openIdsForRecv);
            return 0;
        }

        public ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE GetCurrentSendAudioRoute(ArrayList<String> openIds) {
            if (room == null) {
                return ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE.AUDIO_ROUTE_SEND_INQUIRE_ERROR;
            }
            openIds.addAll(room.sendList);
            return room.sendType;
        }

        public ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE GetCurrentRecvAudioRoute(ArrayList<String> openIds) {
            if (room == null) {
                return ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE.AUDIO_ROUTE_RECV_INQUIRE_ERROR;
            }
            openIds.addAll(room.recvList);
            return room.recvType;
        }
    }

    /**
     * The mic is the capture device and the audio send together; the speaker is the play device and the audio receive.
     * There is no device: levels are 0.
     */
    public class ITMGAudioCtrl {
        public int EnableMic(boolean enable) {
            setSending(enable, enable);
            return 0;
        }

        public int GetMicState() {
            return captureOn && sendOn ? 1 : 0;
        }

        public int EnableAudioCaptureDevice(boolean enable) {
            setSending(enable, sendOn);
            return 0;
        }

        public boolean IsAudioCaptureDeviceEnabled() {
            return captureOn;
        }

        public int EnableAudioSend(boolean enable) {
            setSending(captureOn, enable);
            return 0;
        }

        public boolean IsAudioSendEnabled() {
            return sendOn;
        }

        public int EnableSpeaker(boolean enable) {
            playOn = enable;
            recvOn = enable;
            return 0;
        }

        public int GetSpeakerState() {
            return playOn && recvOn ? 1 : 0;
        }

        public int EnableAudioPlayDevice(boolean enable) {
            playOn = enable;
            return 0;
        }

        public boolean IsAudioPlayDeviceEnabled() {
            return playOn;
        }

        public int EnableAudioRecv(boolean enable) {
            recvOn = enable;
            return 0;
        }

        public boolean IsAudioRecvEnabled() {
            return recvOn;
        }

        /**
         * Loopback does nothing here; in GME it plays the captured mic sound back through the
         * speaker.
         */
        public int EnableLoopBack(boolean enable) {
            return 0;
        }

        public int SetMicVolume(int volume) {
            if (volume < 0 || volume > 200) {
                return ERR_INVALID_ARGUMENT;
            }
            micVolume = volume;
            return 0;
        }

        public int GetMicVolume() {
            return micVolume;
        }

        public int SetSpeakerVolume(int volume) {
            if (volume < 0 || volume > 200) {
                return ERR_INVALID_ARGUMENT;
            }
            speakerVolume = volume;
            return 0;
        }

        public int GetSpeakerVolume() {
            return speakerVolume;
        }

        public int GetMicLevel() {
            return 0;
        }

        public int GetSendStreamLevel() {
            return 0;
        }

        public int GetSpeakerLevel() {
            return 0;
        }

        public int GetRecvStreamLevel(String openId) {
            return 0;
        }

        public int AddAudioBlackList(String openId) {
            return blackList.add(openId) ? 0 : ERR_INVALID_ARGUMENT;
        }

        public int RemoveAudioBlackList(String openId) {
            return blackList.remove(openId) ? 0 : ERR_INVALID_ARGUMENT;
        }

        /**
         * The model file is only checked for being non-empty, not loaded, unlike GME, which loads
         * it for 3D sound.
         */
        public int InitSpatializer(String modelPath) {
            spatializerReady = new File(modelPath).length() > 0;
            return spatializerReady ? 0 : ERR_FILE;
        }

        /**
         * applyToTeam is ignored in this stub, and no sound is positioned.
         */
        public int EnableSpatializer(boolean enable, boolean applyToTeam) {
            if (!spatializerReady) {
                return ERR_WRONG_STATE;
            }
            spatializerOn = enable;
            return 0;
        }

        public boolean IsEnableSpatializer() {
            return spatializerOn;
        }
    }

    /**
     * Acts on members of the room; the only member this stand-in knows is its own open id.
     */
    public class ITMGRoomManager {
        public int EnableMic(boolean enable, String openId) {
            return isMember(openId) ? audioCtrl.EnableMic(enable) : ERR_INVALID_ARGUMENT;
        }

        public int EnableAudioSend(boolean enable, String openId) {
            return isMember(openId) ? audioCtrl.EnableAudioSend(enable) : ERR_INVALID_ARGUMENT;
        }

        public int EnableAudioCaptureDevice(boolean enable, String openId) {
            return isMember(openId) ? audioCtrl.EnableAudioCaptureDevice(enable) : ERR_INVALID_ARGUMENT;
        }

        public int EnableSpeaker(boolean enable, String openId) {
            return isMember(openId) ? audioCtrl.EnableSpeaker(enable) : ERR_INVALID_ARGUMENT;
        }

        public int EnableAudioRecv(boolean enable, String openId) {
            return isMember(openId) ? audioCtrl.EnableAudioRecv(enable) : ERR_INVALID_ARGUMENT;
        }

        public int EnableAudioPlayDevice(boolean enable, String openId) {
            return isMember(openId) ? audioCtrl.EnableAudioPlayDevice(enable) : ERR_INVALID_ARGUMENT;
        }

        public int GetMicState(String openId) {
            return isMember(openId) ? audioCtrl.GetMicState() : ERR_INVALID_ARGUMENT;
        }

        public int GetSpeakerState(String openId) {
            return isMember(openId) ? audioCtrl.GetSpeakerState() : ERR_INVALID_ARGUMENT;
        }

        /**
         * The flag is not kept here; only membership is checked, so nothing is forbidden, unlike
         * GME.
         */
        public int ForbidUserOperation(boolean forbid, String openId) {
            return isMember(openId) ? 0 : ERR_INVALID_ARGUMENT;
        }
    }

    /**
     * Voice messages: recordings are files of silence; uploads are copies into the cloud folder, named by their file id.
     */
    public class ITMGPTT {
        /**
         * The buffer is neither kept nor checked in this stub, whereas GME needs a valid
         * voice-message auth buffer for uploads, downloads and speech-to-text.
         */
        public int ApplyPTTAuthbuffer(byte[] authBuffer) {
            return 0;
        }

        public int SetMaxMessageLength(int msTime) {
            maxMessageLength = msTime;
            return 0;
        }

        public int StartRecording(String filePath) {
            return startRecording(filePath, false);
        }

        /**
         * The language is ignored and the text sent with the event is empty here, unlike GME,
         * which streams the speech to its recognizer.
         */
        public int StartRecordingWithStreamingRecognition(String filePath, String language) {
            return startRecording(filePath, true);
        }

        public int PauseRecording() {
            if (recordPath == null || pausedAt >= 0) {
                return ERR_WRONG_STATE;
            }
            pausedAt = now();
            return 0;
        }

        public int ResumeRecording() {
            if (recordPath == null || pausedAt < 0) {
                return ERR_WRONG_STATE;
            }
            pausedTotal += now() - pausedAt;
            pausedAt = -1;
            return 0;
        }

        public int StopRecording() {
            if (recordPath == null) {
                return ERR_WRONG_STATE;
            }
            String path = recordPath;
            recordPath = null;
            long ms = Math.min((pausedAt >= 0 ? pausedAt : now()) - recordStart - pausedTotal, maxMessageLength);
            boolean written;
            try {
                Files.write(new File(path).toPath(), new byte[(int) ms * BYTES_PER_MS]);
                written = true;
            } catch (IOException e) {
                written = false;
            }
            if (!recordStreaming) {
                post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_PTT_RECORD_COMPLETE, fileData(written ? 0 : ERR_FILE, path, null));
            } else {
                String fileId = written ? upload(path) : null;
                Intent data = fileData(fileId != null ? 0 : ERR_FILE, path, fileId);
                data.putExtra("text", "");
                post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_PTT_STREAMINGRECOGNITION_COMPLETE, data);
            }
            return 0;
        }

        public int CancelRecording() {
            if (recordPath == null) {
                return ERR_WRONG_STATE;
            }
            recordPath = null;
            return 0;
        }

        public int UploadRecordedFile(String filePath) {
            String fileId = upload(filePath);
            post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_PTT_UPLOAD_COMPLETE, fileData(fileId != null ? 0 : ERR_FILE, filePath, fileId));
            return 0;
        }

        public int DownloadRecordedFile(String fileId, String filePath) {
            boolean copied = copy(cloudFile(fileId), new File(filePath));
            post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_PTT_DOWNLOAD_COMPLETE, fileData(copied ? 0 : ERR_FILE, filePath, fileId));
            return 0;
        }

        public int PlayRecordedFile(String filePath) {
            return PlayRecordedFile(filePath, 0);
        }

        /**
         * Plays for the file's duration of clock time; Poll sends PLAY_COMPLETE when it is over.
         */
        public int PlayRecordedFile(String filePath, int voiceType) {
            // The voice type is only logged in this stub; GME plays the file with that
            // voice-change effect.
            Log.d(TAG, "PlayRecordedFile " + filePath + " voiceType=" + voiceType);
            File file = new File(filePath);
            if (!file.isFile()) {
                post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_PTT_PLAY_COMPLETE, fileData(ERR_FILE, filePath, null));
                return ERR_FILE;
            }
            if (playPath != null) {
                endPlay();
            }
            playPath = filePath;
            playEnd = now() + file.length() / BYTES_PER_MS;
            return 0;
        }

        public int StopPlayFile() {
            if (playPath == null) {
                return ERR_WRONG_STATE;
            }
            endPlay();
            return 0;
        }

        public int GetVoiceFileDuration(String filePath) {
            return (int) (new File(filePath).length() / BYTES_PER_MS);
        }

        public int SpeechToText(String fileId) {
            return SpeechToText(fileId, "cmn-Hans-CN", "cmn-Hans-CN");
        }

        /**
         * There is no recognizer here: the text is empty.
         */
        public int SpeechToText(String fileId, String speechLanguage, String translateLanguage) {
            Intent data = fileData(0, null, fileId);
            data.putExtra("text", "");
            post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_PTT_SPEECH2TEXT_COMPLETE, data);
            return 0;
        }

        public int SetMicVolume(int volume) {
            pttMicVolume = volume;
            return 0;
        }

        public int GetMicVolume() {
            return pttMicVolume;
        }

        public int SetSpeakerVolume(int volume) {
            pttSpeakerVolume = volume;
            return 0;
        }

        public int GetSpeakerVolume() {
            return pttSpeakerVolume;
        }

        public int GetMicLevel() {
            return 0;
        }

        public int GetSpeakerLevel() {
            return 0;
        }
    }

    private static class Room {
        final String id;
        int type;
        ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE sendType = ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE.AUDIO_ROUTE_SEND_TO_ALL;
        ArrayList<String> sendList = new ArrayList<String>();
        ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE recvType = ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE.AUDIO_ROUTE_RECV_FROM_ALL;
        ArrayList<String> recvList = new ArrayList<String>();

        Room(String id, int type) {
            this.id = id;
            this.type = type;
        }
    }

    private static class Event {
        final ITMG_MAIN_EVENT_TYPE type;
        final Intent data;

        Event(ITMG_MAIN_EVENT_TYPE type, Intent data) {
            this.type = type;
            this.data = data;
        }
    }

    private void post(ITMG_MAIN_EVENT_TYPE type, Intent data) {
        events.add(new Event(type, data));
    }

    private static long now() {
        return SystemClock.uptimeMillis();
    }

    private int inRoom() {
        return room != null ? 0 : ERR_NOT_IN_ROOM;
    }

    private boolean isMember(String id) {
        return room != null && openId.equals(id);
    }

    private boolean micGranted() {
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the buffer was made for Init's app id, this room and Init's open id.
     */
    private boolean authFor(byte[] authBuffer, String roomId) {
        if (authBuffer == null) {
            return false;
        }
        String[] fields = new String(authBuffer, StandardCharsets.UTF_8).split("\n");
        return fields.length == 4 && fields[0].equals(appId) && fields[1].equals(roomId) && fields[2].equals(openId);
    }

    /**
     * Sending audio (capture device and send both on) switched on or off in a room is told to the room as
     * USER_UPDATE 5 / 6.
     */
    private void setSending(boolean capture, boolean send) {
        boolean was = captureOn && sendOn;
        captureOn = capture;
        sendOn = send;
        if (room != null && was != (capture && send)) {
            post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_UPDATE, userUpdate(capture && send ? 5 : 6));
        }
    }

    private int startRecording(String filePath, boolean streaming) {
        if (recordPath != null) {
            return ERR_WRONG_STATE;
        }
        recordPath = filePath;
        recordStreaming = streaming;
        recordStart = now();
        pausedAt = -1;
        pausedTotal = 0;
        return 0;
    }

    private void endPlay() {
        post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_PTT_PLAY_COMPLETE, fileData(0, playPath, null));
        playPath = null;
    }

    /**
     * Copies the file into the cloud folder under a new path-like file id; null when it can't.
     */
    private String upload(String filePath) {
        String fileId = "ptt/" + appId + "/" + UUID.randomUUID().toString().replace("-", "");
        return copy(new File(filePath), cloudFile(fileId)) ? fileId : null;
    }

    private File cloudFile(String fileId) {
        return new File(new File(context.getCacheDir(), "gme_cloud"), fileId);
    }

    private static boolean copy(File from, File to) {
        if (!from.isFile()) {
            return false;
        }
        to.getParentFile().mkdirs();
        try {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static ArrayList<String> copyOf(ArrayList<String> list) {
        return list == null ? new ArrayList<String>() : new ArrayList<String>(list);
    }

    private static Intent result(int result) {
        Intent data = new Intent();
        data.putExtra("result", result);
        return data;
    }

    private static Intent fail(int result, String errorInfo) {
        Intent data = result(result);
        data.putExtra("error_info", errorInfo);
        return data;
    }

    private Intent userUpdate(int eventId) {
        Intent data = result(0);
        data.putExtra("event_id", eventId);
        data.putExtra("user_list", new String[]{openId});
        return data;
    }

    private static Intent fileData(int result, String filePath, String fileId) {
        Intent data = result(result);
        data.putExtra("file_path", filePath);
        data.putExtra("file_id", fileId);
        return data;
    }
}
