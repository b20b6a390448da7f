/*
 * Carries one member upgrade record as strings: the upgrade codes, the member and payer, the old
 * and new band values with their display names, audit and validity flags, and timestamps. The
 * no-argument constructor leaves every field at its empty-string initializer. The full constructor
 * overwrites all 27 fields from its arguments, so a null argument replaces the empty default.
 * Getters and setters each read or write a single field. Flags such as IsAudited, IsValid and
 * IsRollBack are text, and no boolean conversion happens here.
 */
package com.talvotra.xkr.app.bean;

public class UpgradeMembers {

    /**
     * Fields are package-private, so other classes in the same package can read and write them
     * directly without the setters; each starts as an empty string rather than null.
     */
    String UpgradeMemberId = "";
    String UpgradeMemberCode = "";
    String UpgradeType = "";
    String MemberCode = "";
    /**
     * PV and Amount are stored as text, so any arithmetic or comparison needs the caller to parse
     * them first.
     */
    String PV = "";
    String Amount = "";
    String IsAudited = "";
    String AuditedDate = "";
    String IsValid = "";
    String CreationTime = "";
    String CreatedByUserId = "";
    String LastModifiedByUserId = "";
    String LastModificationTime = "";
    String MemberName = "";
    /**
     * Status is a free string kept apart from IsAudited, IsValid and IsRollBack; nothing here
     * derives one from the others.
     */
    String Status = "";
    String IsRollBack = "";
    /**
     * NewMemberBand and OldMemberBand hold the codes, and NewMemberBandName and OldMemberBandName
     * below hold the matching display text; nothing here ties a code to its name.
     */
    String NewMemberBand = "";
    String OldMemberBand = "";
    String PayerMemberCode = "";
    String Remark = "";
    String MemberBandType = "";
    String PayerMemberName = "";
    String OrderTypeName = "";
    String OldMemberBandName = "";
    String NewMemberBandName = "";
    String MemberBandTypeName = "";
    String OrderCode = "";

    /**
     * Every field keeps the empty string from its initializer.
     */
    public UpgradeMembers() {
        super();
    }

    /**
     * All 27 parameters are Strings taken by position, so two swapped arguments still compile and
     * silently land in the wrong fields; callers must follow this exact order, which is the field
     * declaration order. Note that newMemberBand comes before oldMemberBand, but oldMemberBandName
     * comes before newMemberBandName.
     */
    public UpgradeMembers(String upgradeMemberId, String upgradeMemberCode, String upgradeType, String memberCode, String PV, String amount, String isAudited, String auditedDate, String isValid, String creationTime, String createdByUserId, String lastModifiedByUserId, String lastModificationTime, String memberName, String status, String isRollBack, String newMemberBand, String oldMemberBand, String payerMemberCode, String remark, String memberBandType, String payerMemberName, String orderTypeName, String oldMemberBandName, String newMemberBandName, String memberBandTypeName, String orderCode) {
        this.UpgradeMemberId = upgradeMemberId;
        UpgradeMemberCode = upgradeMemberCode;
        UpgradeType = upgradeType;
        MemberCode = memberCode;
        // The parameter PV has the same name as the field, so this. is needed here; without it the
        // value would be assigned to the parameter itself and the field would stay empty.
        this.PV = PV;
        Amount = amount;
        IsAudited = isAudited;
        AuditedDate = auditedDate;
        IsValid = isValid;
        CreationTime = creationTime;
        CreatedByUserId = createdByUserId;
        LastModifiedByUserId = lastModifiedByUserId;
        LastModificationTime = lastModificationTime;
        MemberName = memberName;
        Status = status;
        IsRollBack = isRollBack;
        NewMemberBand = newMemberBand;
        OldMemberBand = oldMemberBand;
        PayerMemberCode = payerMemberCode;
        Remark = remark;
        MemberBandType = memberBandType;
        PayerMemberName = payerMemberName;
        OrderTypeName = orderTypeName;
        OldMemberBandName = oldMemberBandName;
        NewMemberBandName = newMemberBandName;
        MemberBandTypeName = memberBandTypeName;
        OrderCode = orderCode;
    }

    public String getUpgradeMemberId() {
        return UpgradeMemberId;
    }

    public void setUpgradeMemberId(String upgradeMemberId) {
        UpgradeMemberId = upgradeMemberId;
    }

    public String getUpgradeMemberCode() {
        return UpgradeMemberCode;
    }

    public void setUpgradeMemberCode(String upgradeMemberCode) {
        UpgradeMemberCode = upgradeMemberCode;
    }

    public String getUpgradeType() {
        return UpgradeType;
    }

    public void setUpgradeType(String upgradeType) {
        UpgradeType = upgradeType;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getPV() {
        return PV;
    }

    /**
     * As in the constructor, this. is what reaches the field past the parameter of the same name.
     */
    public void setPV(String PV) {
        this.PV = PV;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getIsAudited() {
        return IsAudited;
    }

    public void setIsAudited(String isAudited) {
        IsAudited = isAudited;
    }

    public String getAuditedDate() {
        return AuditedDate;
    }

    public void setAuditedDate(String auditedDate) {
        AuditedDate = auditedDate;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getCreatedByUserId() {
        return CreatedByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        CreatedByUserId = createdByUserId;
    }

    public String getLastModifiedByUserId() {
        return LastModifiedByUserId;
    }

    public void setLastModifiedByUserId(String lastModifiedByUserId) {
        LastModifiedByUserId = lastModifiedByUserId;
    }

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(String lastModificationTime) {
        LastModificationTime = lastModificationTime;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getIsRollBack() {
        return IsRollBack;
    }

    public void setIsRollBack(String isRollBack) {
        IsRollBack = isRollBack;
    }

    public String getNewMemberBand() {
        return NewMemberBand;
    }

    public void setNewMemberBand(String newMemberBand) {
        NewMemberBand = newMemberBand;
    }

    public String getOldMemberBand() {
        return OldMemberBand;
    }

    public void setOldMemberBand(String oldMemberBand) {
        OldMemberBand = oldMemberBand;
    }

    public String getPayerMemberCode() {
        return PayerMemberCode;
    }

    public void setPayerMemberCode(String payerMemberCode) {
        PayerMemberCode = payerMemberCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getMemberBandType() {
        return MemberBandType;
    }

    public void setMemberBandType(String memberBandType) {
        MemberBandType = memberBandType;
    }

    public String getPayerMemberName() {
        return PayerMemberName;
    }

    public void setPayerMemberName(String payerMemberName) {
        PayerMemberName = payerMemberName;
    }

    public String getOrderTypeName() {
        return OrderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        OrderTypeName = orderTypeName;
    }

    public String getOldMemberBandName() {
        return OldMemberBandName;
    }

    public void setOldMemberBandName(String oldMemberBandName) {
        OldMemberBandName = oldMemberBandName;
    }

    public String getNewMemberBandName() {
        return NewMemberBandName;
    }

    public void setNewMemberBandName(String newMemberBandName) {
        NewMemberBandName = newMemberBandName;
    }

    public String getMemberBandTypeName() {
        return MemberBandTypeName;
    }

    public void setMemberBandTypeName(String memberBandTypeName) {
        MemberBandTypeName = memberBandTypeName;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

}
