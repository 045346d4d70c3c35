// Stand-in for the Xiaomi game SDK's role data (a sign-in service, not rebuilt): holds the role data
// and prints it for the log.
package com.xmgame.sdk;

public class UserExtraData {
    private int dataType, moneyNum, serverID;
    private String roleID, roleName, roleLevel, serverName;
    private long roleCreateTime, roleLevelUpTime;

    public void setDataType(int dataType) { this.dataType = dataType; }
    public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
    public void setServerID(int serverID) { this.serverID = serverID; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleCreateTime(long roleCreateTime) { this.roleCreateTime = roleCreateTime; }
    public void setRoleLevelUpTime(long roleLevelUpTime) { this.roleLevelUpTime = roleLevelUpTime; }

    @Override
    public String toString() {
        return "dataType=" + dataType + " moneyNum=" + moneyNum + " roleID=" + roleID + " roleName=" + roleName
                + " roleLevel=" + roleLevel + " serverID=" + serverID + " serverName=" + serverName
                + " roleCreateTime=" + roleCreateTime + " roleLevelUpTime=" + roleLevelUpTime;
    }
}
