/*
 * Holds one renewal-member record as twenty String properties, each reached through a plain getter
 * and setter with no validation, conversion or derived values. Codes, names, timestamps, flags and
 * user ids are all kept as text, so any parsing into numbers, dates or booleans happens in the
 * code that reads them. Properties are independent of each other, so they can be set in any order,
 * and any that are never set stay null.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field null
 * and is filled through the setters. Java serialization can write the instance because the class
 * is Serializable and every field is a String.
 */
public class RenewalMembers implements Serializable {

    /**
     * Fields start with a capital letter, so each setter can assign by bare name. The lowercase
     * parameter is a different identifier, because Java names are case-sensitive.
     */
    private String RenewalMemberCode;

    private String MemberCode;

    private String MemberBand;

    private String CreationTime;

    /**
     * This flag, like IsActivated and IsRollBack, is a String rather than a boolean. Any text is
     * accepted, so readers must agree on which values mean true.
     */
    private String IsValid;

    private String PayerMemberCode;

    private String FullName;

    private String MemberBandName;

    private String IsActivated;

    private String ActivatedTime;

    private String ActivatePV;

    private String CreatedByUserId;

    private String LastModificationTime;

    private String LastModificationByUserId;

    private String Status;

    private String RenewalMemberId;

    private String Remark;

    private String IsRollBack;

    private String RollBackDate;

    private String RollBackByUserId;

    public String getRenewalMemberCode() {
        return RenewalMemberCode;
    }

    /**
     * The setter overwrites unconditionally, accepts null or empty text, and changes no other
     * field.
     */
    public void setRenewalMemberCode(String renewalMemberCode) {
        RenewalMemberCode = renewalMemberCode;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getMemberBand() {
        return MemberBand;
    }

    public void setMemberBand(String memberBand) {
        MemberBand = memberBand;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getPayerMemberCode() {
        return PayerMemberCode;
    }

    public void setPayerMemberCode(String payerMemberCode) {
        PayerMemberCode = payerMemberCode;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getMemberBandName() {
        return MemberBandName;
    }

    public void setMemberBandName(String memberBandName) {
        MemberBandName = memberBandName;
    }

    public String getIsActivated() {
        return IsActivated;
    }

    public void setIsActivated(String isActivated) {
        IsActivated = isActivated;
    }

    public String getActivatedTime() {
        return ActivatedTime;
    }

    public void setActivatedTime(String activatedTime) {
        ActivatedTime = activatedTime;
    }

    public String getActivatePV() {
        return ActivatePV;
    }

    public void setActivatePV(String activatePV) {
        ActivatePV = activatePV;
    }

    public String getCreatedByUserId() {
        return CreatedByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        CreatedByUserId = createdByUserId;
    }

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(String lastModificationTime) {
        LastModificationTime = lastModificationTime;
    }

    public String getLastModificationByUserId() {
        return LastModificationByUserId;
    }

    public void setLastModificationByUserId(String lastModificationByUserId) {
        LastModificationByUserId = lastModificationByUserId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRenewalMemberId() {
        return RenewalMemberId;
    }

    public void setRenewalMemberId(String renewalMemberId) {
        RenewalMemberId = renewalMemberId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getIsRollBack() {
        return IsRollBack;
    }

    /**
     * Setting this flag leaves RollBackDate and RollBackByUserId untouched, so a caller recording
     * a rollback must set all three itself.
     */
    public void setIsRollBack(String isRollBack) {
        IsRollBack = isRollBack;
    }

    public String getRollBackDate() {
        return RollBackDate;
    }

    public void setRollBackDate(String rollBackDate) {
        RollBackDate = rollBackDate;
    }

    public String getRollBackByUserId() {
        return RollBackByUserId;
    }

    public void setRollBackByUserId(String rollBackByUserId) {
        RollBackByUserId = rollBackByUserId;
    }
}
