// Stand-in for the LT SDK's LTRoleInfo (the publisher's SDK, not available): the game role the SDK is told of.
package com.zenmelin.sdk.base.bean;

public class LTRoleInfo {
    private String sendtype;
    private String roleName;
    private String playerid;
    private String serverid;
    private String servername;
    private String rolelevel;
    private String viplevel;

    public void setSendtype(String sendtype) { this.sendtype = sendtype; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setPlayerid(String playerid) { this.playerid = playerid; }
    public void setServerid(String serverid) { this.serverid = serverid; }
    public void setServername(String servername) { this.servername = servername; }
    public void setRolelevel(String rolelevel) { this.rolelevel = rolelevel; }
    public void setViplevel(String viplevel) { this.viplevel = viplevel; }

    public String getPlayerid() { return playerid; }

    @Override
    public String toString() {
        return "LTRoleInfo{sendtype=" + sendtype + ", roleName=" + roleName + ", playerid=" + playerid + ", serverid=" + serverid
                + ", servername=" + servername + ", rolelevel=" + rolelevel + ", viplevel=" + viplevel + "}";
    }
}
