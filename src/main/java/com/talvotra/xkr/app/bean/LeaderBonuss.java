/*
 * Carries one bonus row as six strings that start as null. It has the shape of DualDotBonuss
 * without the id and source-type fields. The two classes share no supertype, so values move
 * between them only by copying each getter to a setter.
 */
package com.talvotra.xkr.app.bean;

public class LeaderBonuss {
    private String MemberCode;
    private String FromMemberCode;
    private String PeriodId;
    private String Layer;
    private String Amount;
    private String MemberName;

    public String getPeriodId() {
        return PeriodId;
    }

    /**
     * The parameter is lower-case, so a plain assignment reaches the field without this. Every
     * other setter here needs this, because its parameter has exactly the field's name.
     */
    public void setPeriodId(String periodId) {
        PeriodId = periodId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public String getFromMemberCode() {
        return FromMemberCode;
    }

    public void setFromMemberCode(String FromMemberCode) {
        this.FromMemberCode = FromMemberCode;
    }

    public String getLayer() {
        return Layer;
    }

    public void setLayer(String Layer) {
        this.Layer = Layer;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }
}
