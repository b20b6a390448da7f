/*
 * Holds a signed-in user's identifiers and login state on top of Base. It also defines the string
 * constants MEMBER_CODE, SHOP_CODE, HTTP_MAIN_NAME and IS_CHINA, whose values equal their own
 * names, for use as keys.
 */
package com.talvotra.xkr.app.bean;

public class User extends Base {


    String UserId = "";
    String UserName = "";
    String MemberCode = "";
    String ShopCode = "";
    /**
     * isLogin starts false, and within this class only setLogin changes it.
     */
    boolean isLogin = false;
    String HttpMainName = "";
    /**
     * IsChina is a string, not a boolean, and defaults to the text "true".
     */
    String IsChina = "true";


    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    public String getHttpMainName() {
        return HttpMainName;
    }

    public void setHttpMainName(String httpMainName) {
        HttpMainName = httpMainName;
    }

    public static final String IS_CHINA = "IS_CHINA";


    /**
     * Because it is static, it cannot see an instance's IsChina field; it returns the IS_CHINA key
     * literal instead.
     */
    public static String getIsChina() {
        return IS_CHINA;
    }




    public static final String MEMBER_CODE = "MEMBER_CODE";
    public static final String SHOP_CODE = "SHOP_CODE";
    public static final String HTTP_MAIN_NAME = "HTTP_MAIN_NAME";


}
