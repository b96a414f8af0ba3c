// Stand-in for the LT SDK's LTPushLocalData (the publisher's SDK, not available): a local notification to post.
package com.zenmelin.sdk.base.bean;

public class LTPushLocalData {
    private String pushId;
    private String title;
    private int notificationId;
    private String content;
    private String subtext;
    private boolean autocancel;
    private String pushChannelID;
    private String pushChannelName;
    private long broadcastTime;

    public void setPushId(String pushId) { this.pushId = pushId; }
    public void setTitle(String title) { this.title = title; }
    public void setNotificationId(int notificationId) { this.notificationId = notificationId; }
    public void setContent(String content) { this.content = content; }
    public void setSubtext(String subtext) { this.subtext = subtext; }
    public void setAutocancel(boolean autocancel) { this.autocancel = autocancel; }
    public void setPushChannelID(String pushChannelID) { this.pushChannelID = pushChannelID; }
    public void setPushChannelName(String pushChannelName) { this.pushChannelName = pushChannelName; }
    public void setBroadcastTime(long broadcastTime) { this.broadcastTime = broadcastTime; }

    public String getTitle() { return title; }
    public int getNotificationId() { return notificationId; }
    public String getContent() { return content; }
    public String getSubtext() { return subtext; }
    public boolean isAutocancel() { return autocancel; }
    public String getPushChannelID() { return pushChannelID; }
    public String getPushChannelName() { return pushChannelName; }
    public long getBroadcastTime() { return broadcastTime; }

    @Override
    public String toString() {
        return "LTPushLocalData{pushId=" + pushId + ", title=" + title + ", notificationId=" + notificationId + ", content=" + content
                + ", subtext=" + subtext + ", autocancel=" + autocancel + ", pushChannelID=" + pushChannelID
                + ", pushChannelName=" + pushChannelName + ", broadcastTime=" + broadcastTime + "}";
    }
}
