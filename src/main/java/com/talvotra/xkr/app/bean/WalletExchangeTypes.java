/*
 * Pairs a wallet exchange type code with its display name; both fields start null and change only
 * through their setters, whose parameters share the field names and so need the this. prefix.
 */
package com.talvotra.xkr.app.bean;

public class WalletExchangeTypes {

    private String WalletExchangeType;
    private String WalletExchangeTypeName;

    public String getWalletExchangeType() {
        return WalletExchangeType;
    }

    public void setWalletExchangeType(String WalletExchangeType) {
        this.WalletExchangeType = WalletExchangeType;
    }

    public String getWalletExchangeTypeName() {
        return WalletExchangeTypeName;
    }

    public void setWalletExchangeTypeName(String WalletExchangeTypeName) {
        this.WalletExchangeTypeName = WalletExchangeTypeName;
    }
}
