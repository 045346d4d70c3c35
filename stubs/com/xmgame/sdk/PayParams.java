// Stand-in for the Xiaomi game SDK's order parameters (a billing service, not rebuilt): holds the
// order and prints it for the log.
package com.xmgame.sdk;

public class PayParams {
    private String productId, productName, productDesc, roleName, roleId, serverId, serverName;
    private String gameOrderId, payNotifyUrl, extension, currencyType;
    private double price;
    private int buyNum, roleLevel;

    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setGameOrderId(String gameOrderId) { this.gameOrderId = gameOrderId; }
    public void setPayNotifyUrl(String payNotifyUrl) { this.payNotifyUrl = payNotifyUrl; }
    public void setExtension(String extension) { this.extension = extension; }
    public void setCurrencyType(String currencyType) { this.currencyType = currencyType; }
    public void setPrice(double price) { this.price = price; }
    public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }

    @Override
    public String toString() {
        return "productId=" + productId + " productName=" + productName + " productDesc=" + productDesc
                + " roleName=" + roleName + " roleId=" + roleId + " roleLevel=" + roleLevel
                + " serverId=" + serverId + " serverName=" + serverName + " gameOrderId=" + gameOrderId
                + " payNotifyUrl=" + payNotifyUrl + " extension=" + extension + " price=" + price
                + " buyNum=" + buyNum + " currencyType=" + currencyType;
    }
}
