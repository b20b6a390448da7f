/*
 * Bank card record filled from JSON by Result's mapper. Because it is Serializable,
 * MyBankCardAdapter can pass it as an intent extra. Besides the fields shown in the list, it also
 * carries the account's province and city.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

/**
 * 我的银行卡
 */
public class MyBankCard implements Serializable {

    private String BankCardId;
    private String BankName;
    private String BankBranchName;
    private String BankAccountName;
    private String BankAccountNumber;
    private String Province;
    private String City;

    public String getBankCardId() {
        return BankCardId;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBankBranchName() {
        return BankBranchName;
    }

    public String getBankAccountName() {
        return BankAccountName;
    }

    public String getBankAccountNumber() {
        return BankAccountNumber;
    }

    public String getProvince() {
        return Province;
    }

    public String getCity() {
        return City;
    }
}
