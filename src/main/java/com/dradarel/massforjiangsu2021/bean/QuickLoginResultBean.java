/*
 * Carries eight String values, and each getter turns a null field into an empty string while each
 * setter stores its argument as is. Only desc is public, so it can also be read or written
 * directly, which bypasses that null mapping.
 */
package com.dradarel.massforjiangsu2021.bean;

public class QuickLoginResultBean {
    /**
     * Unlike the other fields this one is public, so a direct read returns null where getDesc
     * returns "".
     */
    public String desc;
    private String securityphone;
    private String resultCode;
    private String authType;
    private String authTypeDes;
    private String token;
    /**
     * Kept as a String, so callers that need a number must parse it; an unset value reads as "",
     * and numeric parsing of "" fails.
     */
    private String tokenExpiresIn;
    private String scripExpiresIn;

    public String getDesc() {
        return desc==null?"":desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSecurityphone() {
        return securityphone==null?"":securityphone;
    }

    public void setSecurityphone(String securityphone) {
        this.securityphone = securityphone;
    }

    public String getResultCode() {
        // A null code and an empty code both read as "", so a missing result code cannot be told
        // apart from an empty one here.
        return resultCode==null? "":resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getAuthType() {
        return authType==null?"":authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthTypeDes() {
        return authTypeDes==null?"":authTypeDes;
    }

    public void setAuthTypeDes(String authTypeDes) {
        this.authTypeDes = authTypeDes;
    }

    public String getToken() {
        return token==null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenExpiresIn() {
        return tokenExpiresIn==null?"":tokenExpiresIn;
    }

    public void setTokenExpiresIn(String tokenExpiresIn) {
        this.tokenExpiresIn = tokenExpiresIn;
    }

    public String getScripExpiresIn() {
        return scripExpiresIn==null?"":scripExpiresIn;
    }

    /**
     * Stored as given, null included.
     */
    public void setScripExpiresIn(String scripExpiresIn) {
        this.scripExpiresIn = scripExpiresIn;
    }
}
