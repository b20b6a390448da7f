/*
 * Describes one member band as five strings: code, display name, price amount, PV and renewal
 * discount. Each has a getter and setter, and toString prints all five.
 */
package com.talvotra.xkr.app.bean;

public class MemberBands {
    //会员等级
    String MemberBand = "";
    //会员等级名称
    String MemberBandName = "";
    //会员金额价格
    String Amount = "";
    //会员PV
    String PV = "";

    //产品续费折扣
    String RenewalDiscount = "";

    /**
     * Fields start as empty strings and have package access. Code in this package can read them
     * directly and sees "" rather than null for anything never set.
     */
    public MemberBands() {
    }

    /**
     * Assigns each argument as given, so passing null replaces the "" default. Only PV needs this,
     * because its parameter matches the field name exactly; the others differ by case.
     */
    public MemberBands(String memberBand, String memberBandName, String amount, String PV, String renewalDiscount) {
        MemberBand = memberBand;
        MemberBandName = memberBandName;
        Amount = amount;
        this.PV = PV;
        RenewalDiscount = renewalDiscount;
    }

    public String getMemberBand() {
        return MemberBand;
    }

    public void setMemberBand(String memberBand) {
        MemberBand = memberBand;
    }

    public String getMemberBandName() {
        return MemberBandName;
    }

    public void setMemberBandName(String memberBandName) {
        MemberBandName = memberBandName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPV() {
        return PV;
    }

    public void setPV(String PV) {
        this.PV = PV;
    }

    public String getRenewalDiscount() {
        return RenewalDiscount;
    }

    public void setRenewalDiscount(String renewalDiscount) {
        RenewalDiscount = renewalDiscount;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes. A band with only MemberBand set to "1" prints as
        // MemberBands{MemberBand='1', MemberBandName='', Amount='', PV='', RenewalDiscount=''},
        // and a null field prints as 'null'.
        return "MemberBands{" +
                "MemberBand='" + MemberBand + '\'' +
                ", MemberBandName='" + MemberBandName + '\'' +
                ", Amount='" + Amount + '\'' +
                ", PV='" + PV + '\'' +
                ", RenewalDiscount='" + RenewalDiscount + '\'' +
                '}';
    }
}
