/*
 * Holds one shop-subsidy entry as ten String properties: the member who receives it, the member it
 * comes from, the period and the figures involved. Each property has a plain getter and setter
 * with no checks or conversion.
 */
package com.talvotra.xkr.app.bean;

public class ShopSubsidys {
    //索引
    private String ShopSubsidyId;
    //会员代码
    private String MemberCode;
    //产生补贴的子会员代码
    private String FromMemberCode;
    //积分
    private String PV;
    //补贴比例
    private String BonusRate;
    //补贴金额
    private String Amount;
    //补贴类型
    private String ShopSubsidyType;
    //结算期数
    private String PeriodId;
    //会员名称
    private String MemberName;
    //子会员名称
    private String FromMemberName;

    public String getShopSubsidyId() {
        return ShopSubsidyId;
    }

    public void setShopSubsidyId(String shopSubsidyId) {
        ShopSubsidyId = shopSubsidyId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getFromMemberCode() {
        return FromMemberCode;
    }

    public void setFromMemberCode(String fromMemberCode) {
        FromMemberCode = fromMemberCode;
    }

    public String getPV() {
        return PV;
    }

    /**
     * The parameter shares the field's name, so the assignment needs this. A bare PV = PV would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setPV(String PV) {
        this.PV = PV;
    }

    public String getBonusRate() {
        return BonusRate;
    }

    public void setBonusRate(String bonusRate) {
        BonusRate = bonusRate;
    }

    /**
     * Amount, BonusRate and PV are independent strings; nothing here computes the amount from the
     * other two.
     */
    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getShopSubsidyType() {
        return ShopSubsidyType;
    }

    public void setShopSubsidyType(String shopSubsidyType) {
        ShopSubsidyType = shopSubsidyType;
    }

    public String getPeriodId() {
        return PeriodId;
    }

    public void setPeriodId(String periodId) {
        PeriodId = periodId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getFromMemberName() {
        return FromMemberName;
    }

    public void setFromMemberName(String fromMemberName) {
        FromMemberName = fromMemberName;
    }
}
