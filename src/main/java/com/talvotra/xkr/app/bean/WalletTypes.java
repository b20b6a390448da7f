/*
 * Describes a wallet type as a code, a display name and a validity flag, all strings that start
 * null and change only through their setters.
 */
package com.talvotra.xkr.app.bean;

public class WalletTypes {

    private String WalletType;
    private String WalletTypeName;
    /**
     * IsValid is text, so callers decide which strings count as valid.
     */
    private String IsValid;

    public String getWalletType() {
        return WalletType;
    }

    public void setWalletType(String WalletType) {
        this.WalletType = WalletType;
    }

    public String getWalletTypeName() {
        return WalletTypeName;
    }

    public void setWalletTypeName(String WalletTypeName) {
        this.WalletTypeName = WalletTypeName;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String IsValid) {
        this.IsValid = IsValid;
    }
}
