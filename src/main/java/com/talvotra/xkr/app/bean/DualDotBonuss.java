/*
 * Carries one bonus row as nine strings with a getter and setter each. Nothing parses, checks or
 * links the fields, so DotFromType and DotFromTypeName, for example, change independently of each
 * other.
 */
package com.talvotra.xkr.app.bean;

public class DualDotBonuss {
    /**
     * No field has an initializer, so every getter returns null until its setter runs. MemberBands
     * and the member classes differ here: their fields default to empty strings.
     */
    private String DualDotBonusId;
    private String MemberCode;
    private String FromMemberCode;
    private String PeriodId;
    private String DotFromType;
    private String Layer;
    /**
     * Amount and Layer are kept as text, so callers must parse them before any arithmetic or
     * numeric ordering. Compared as strings, "10" sorts before "9".
     */
    private String Amount;
    private String MemberName;
    private String DotFromTypeName;

    public String getDualDotBonusId() {
        return DualDotBonusId;
    }

    public void setDualDotBonusId(String DualDotBonusId) {
        this.DualDotBonusId = DualDotBonusId;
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

    public String getPeriodId() {
        return PeriodId;
    }

    public void setPeriodId(String PeriodId) {
        this.PeriodId = PeriodId;
    }

    public String getDotFromType() {
        return DotFromType;
    }

    public void setDotFromType(String DotFromType) {
        this.DotFromType = DotFromType;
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

    public String getDotFromTypeName() {
        return DotFromTypeName;
    }

    public void setDotFromTypeName(String DotFromTypeName) {
        this.DotFromTypeName = DotFromTypeName;
    }
}
