// Stand-in: vivo's union SDK.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    public String appId, cpOrderNo, extInfo, notifyUrl, orderAmount, productDesc, productName, balance,
            vipLevel, roleLevel, party, roleId, roleName, serverName, vivoSignature, extUid;

    public static class Builder {
        private final VivoPayInfo info = new VivoPayInfo();

        public Builder setAppId(String value) { info.appId = value; return this; }
        public Builder setCpOrderNo(String value) { info.cpOrderNo = value; return this; }
        public Builder setExtInfo(String value) { info.extInfo = value; return this; }
        public Builder setNotifyUrl(String value) { info.notifyUrl = value; return this; }
        public Builder setOrderAmount(String value) { info.orderAmount = value; return this; }
        public Builder setProductDesc(String value) { info.productDesc = value; return this; }
        public Builder setProductName(String value) { info.productName = value; return this; }
        public Builder setBalance(String value) { info.balance = value; return this; }
        public Builder setVipLevel(String value) { info.vipLevel = value; return this; }
        public Builder setRoleLevel(String value) { info.roleLevel = value; return this; }
        public Builder setParty(String value) { info.party = value; return this; }
        public Builder setRoleId(String value) { info.roleId = value; return this; }
        public Builder setRoleName(String value) { info.roleName = value; return this; }
        public Builder setServerName(String value) { info.serverName = value; return this; }
        public Builder setVivoSignature(String value) { info.vivoSignature = value; return this; }
        public Builder setExtUid(String value) { info.extUid = value; return this; }
        public VivoPayInfo build() { return info; }
    }
}
