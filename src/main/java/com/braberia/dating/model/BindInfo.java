package com.braberia.dating.model;

/**
 * One third-party login bound to the account (QUERY_BIND_INFO rows). loginType "4" is WeChat.
 * isDel is kept on the client after the user unbinds.
 */
public class BindInfo {
    private String loginType;
    private boolean isDel;
    private String thirdPartyUserAccount;

    public String getLoginType() {
        return loginType;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean isDel) {
        this.isDel = isDel;
    }

    public String getThirdPartyUserAccount() {
        return thirdPartyUserAccount;
    }
}
