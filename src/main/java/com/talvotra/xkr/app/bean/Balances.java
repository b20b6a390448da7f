/*
 * Holds a member's account balances as strings, with a getter for each balance and setters for
 * most of them. The fields have no initializer, so each reads null until it is set, unlike the
 * other beans, which default to empty strings.
 */
package com.talvotra.xkr.app.bean;

/**
 * Des: 账户余额
 */
public class  Balances {
    /**
     * All fields are private, so code outside this class reaches them only through the accessors;
     * StaticBonusBalance and StockBalance are the only ones without a setter.
     */
    private String MemberCode;
    private String ShoppingBalance;
    private String LimitedBalance;
    private String MemberName;
    private String Status;
    private String PersonalBonusBalance;
    private String PVBalance;



    /**
     * Balances are text, so any sum or comparison has to parse them first and handle null.
     */
    private String TotalIncomeAmount;//总收入
    private String ECBalance;
    private String RemittingBalance;//汇款中
    private String WaitingBalance;//待生效
    private String StaticBonusBalance;//资产积分
    private String StockBalance;//增值积分


    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public String getPersonalBonusBalance() {
        return PersonalBonusBalance;
    }

    public void setPersonalBonusBalance(String PersonalBonusBalance) {
        this.PersonalBonusBalance = PersonalBonusBalance;
    }

    public String getPVBalance() {
        return PVBalance;
    }

    public void setPVBalance(String PVBalance) {
        this.PVBalance = PVBalance;
    }

    public String getECBalance() {
        return ECBalance;
    }

    public void setECBalance(String ECBalance) {
        this.ECBalance = ECBalance;
    }

    public String getLimitedBalance() {
        return LimitedBalance;
    }

    public void setLimitedBalance(String LimitedBalance) {
        this.LimitedBalance = LimitedBalance;
    }

    public String getShoppingBalance() {
        return ShoppingBalance;
    }

    public void setShoppingBalance(String ShoppingBalance) {
        this.ShoppingBalance = ShoppingBalance;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getRemittingBalance() {
        return RemittingBalance;
    }

    public void setRemittingBalance(String RemittingBalance) {
        this.RemittingBalance = RemittingBalance;
    }

    public String getTotalIncomeAmount() {
        return TotalIncomeAmount;
    }

    public void setTotalIncomeAmount(String TotalIncomeAmount) {
        this.TotalIncomeAmount = TotalIncomeAmount;
    }

    public String getWaitingBalance() {
        return WaitingBalance;
    }

    public void setWaitingBalance(String WaitingBalance) {
        this.WaitingBalance = WaitingBalance;
    }

    /**
     * This field and StockBalance have no setter, so they stay null unless they are written by
     * reflection.
     */
    public String getStaticBonusBalance() {
        return StaticBonusBalance;
    }

    /**
     * Returns null until the field is written by reflection, since nothing in this class assigns
     * it.
     */
    public String getStockBalance() {
        return StockBalance;
    }


}
