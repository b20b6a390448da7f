/*
 * Holds one activation-history record as thirteen string fields with getters and setters. Every
 * field starts as an empty string, so a fresh instance reads as blanks rather than nulls. The full
 * constructor fills all of them at once in declaration order, and toString prints each field as
 * name='value'.
 */
package com.talvotra.xkr.app.bean;

/**
 * Des: 激活历史
 */
public class ActivateHistorys {
    /**
     * The fields are package-private, so classes in this package can read or write them directly
     * and bypass the setters.
     */
    String MemberName = "";
    String ActivateHistoryId = "";
    String MemberCode = "";
    String StartPeriodId = "";
    String EndPeriodId = "";
    String AboutOrderCode = "";
    String Remark = "";
    String CreationTime = "";
    /**
     * IsValid and Status are plain strings; nothing here checks or converts their values.
     */
    String IsValid = "";
    String Status = "";
    String CreatedByUserId = "";
    String Creator = "";
    String MemberProfileId = "";

    /**
     * Leaves every field at its empty-string default.
     */
    public ActivateHistorys() {
    }


    /**
     * Arguments map one to one onto the fields in declaration order. Since all thirteen are
     * String, swapping two of them still compiles and silently puts the values in the wrong
     * fields.
     */
    public ActivateHistorys(String memberName, String activateHistoryId, String memberCode, String startPeriodId, String endPeriodId, String aboutOrderCode, String remark, String creationTime, String isValid, String status, String createdByUserId, String creator, String memberProfileId) {
        MemberName = memberName;
        ActivateHistoryId = activateHistoryId;
        MemberCode = memberCode;
        StartPeriodId = startPeriodId;
        EndPeriodId = endPeriodId;
        AboutOrderCode = aboutOrderCode;
        Remark = remark;
        CreationTime = creationTime;
        IsValid = isValid;
        Status = status;
        CreatedByUserId = createdByUserId;
        Creator = creator;
        MemberProfileId = memberProfileId;
    }

    public String getMemberName() {
        return MemberName;
    }

    /**
     * Setters store whatever they are given, including null, which replaces the empty-string
     * default; toString then prints the text null for that field.
     */
    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getActivateHistoryId() {
        return ActivateHistoryId;
    }

    public void setActivateHistoryId(String ActivateHistoryId) {
        this.ActivateHistoryId = ActivateHistoryId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public String getStartPeriodId() {
        return StartPeriodId;
    }

    /**
     * StartPeriodId and EndPeriodId are independent strings, and no ordering between them is
     * enforced.
     */
    public void setStartPeriodId(String StartPeriodId) {
        this.StartPeriodId = StartPeriodId;
    }

    public String getEndPeriodId() {
        return EndPeriodId;
    }

    public void setEndPeriodId(String EndPeriodId) {
        this.EndPeriodId = EndPeriodId;
    }

    public String getAboutOrderCode() {
        return AboutOrderCode;
    }

    public void setAboutOrderCode(String AboutOrderCode) {
        this.AboutOrderCode = AboutOrderCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String IsValid) {
        this.IsValid = IsValid;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getCreatedByUserId() {
        return CreatedByUserId;
    }

    public void setCreatedByUserId(String CreatedByUserId) {
        this.CreatedByUserId = CreatedByUserId;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public String getMemberProfileId() {
        return MemberProfileId;
    }

    public void setMemberProfileId(String MemberProfileId) {
        this.MemberProfileId = MemberProfileId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an empty field shows as MemberCode='' and
        // stays visible in the output.
        return "ActivateHistorys{" +
                "MemberName='" + MemberName + '\'' +
                ", ActivateHistoryId='" + ActivateHistoryId + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", StartPeriodId='" + StartPeriodId + '\'' +
                ", EndPeriodId='" + EndPeriodId + '\'' +
                ", AboutOrderCode='" + AboutOrderCode + '\'' +
                ", Remark='" + Remark + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", IsValid='" + IsValid + '\'' +
                ", Status='" + Status + '\'' +
                ", CreatedByUserId='" + CreatedByUserId + '\'' +
                ", Creator='" + Creator + '\'' +
                ", MemberProfileId='" + MemberProfileId + '\'' +
                '}';
    }
}
