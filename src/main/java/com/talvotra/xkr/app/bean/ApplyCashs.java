/*
 * Carries one cash-withdrawal application as strings: amounts, tax, bank account, audit and
 * rollback flags, member details and wallet type. Because the class is Serializable and every
 * field is a String, an instance can be written whole into a Bundle or a byte stream. Fields start
 * as empty strings, the no-argument constructor keeps that state, and the full constructor sets
 * all twenty-five in declaration order.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

/**
 * Des:申请提现信息
 */
public class ApplyCashs implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a field changes that value and makes older serialized copies unreadable.
     */
    String ApplyCashId="";
    String ApplyCashCode="";
    /**
     * Amount, TaxAmount and IssueAmount are independent strings; nothing here computes one from
     * the others or checks that they are numbers.
     */
    String Amount="";
    String BankCardId="";
    String TaxType="";
    String TaxAmount="";
    String IssueAmount="";
    String Remark="";
    /**
     * IsAudited, IsValid, IsSuccess and IsRollBack are flags held as text, so callers must compare
     * strings; an unset flag is empty, not false.
     */
    String IsAudited="";
    /**
     * AuditedDate, RollBackDate and CreationTime are kept as raw text, with no parsing or format
     * check.
     */
    String AuditedDate="";
    String IsValid="";
    String IsSuccess="";
    String IsRollBack="";
    String RollBackDate="";
    String RollBackByUserId="";
    String CreatedByUserId="";
    String CreationTime="";
    String MemberCode="";
    /**
     * The bank details are stored as plain text beside BankCardId, and nothing here keeps them
     * consistent with that id.
     */
    String BankName="";
    String BankAccountName="";
    String BankAccountNumber="";
    String Status="";
    String MobilePhone="";
    String FullName="";
    String WalletTypeName="";//钱包类型

    /**
     * Leaves every field at its empty-string default.
     */
    public ApplyCashs() {
    }

    /**
     * Parameters follow field declaration order. With twenty-five String parameters, passing
     * taxAmount and taxType in swapped order still compiles and fills each field with the other's
     * value.
     */
    public ApplyCashs(String applyCashId, String applyCashCode, String amount, String bankCardId, String taxType, String taxAmount, String issueAmount, String remark, String isAudited, String auditedDate, String isValid, String isSuccess, String isRollBack, String rollBackDate, String rollBackByUserId, String createdByUserId, String creationTime, String memberCode, String bankName, String bankAccountName, String bankAccountNumber, String status, String mobilePhone, String fullName, String walletTypeName) {
        ApplyCashId = applyCashId;
        ApplyCashCode = applyCashCode;
        Amount = amount;
        BankCardId = bankCardId;
        TaxType = taxType;
        TaxAmount = taxAmount;
        IssueAmount = issueAmount;
        Remark = remark;
        IsAudited = isAudited;
        AuditedDate = auditedDate;
        IsValid = isValid;
        IsSuccess = isSuccess;
        IsRollBack = isRollBack;
        RollBackDate = rollBackDate;
        RollBackByUserId = rollBackByUserId;
        CreatedByUserId = createdByUserId;
        CreationTime = creationTime;
        MemberCode = memberCode;
        BankName = bankName;
        BankAccountName = bankAccountName;
        BankAccountNumber = bankAccountNumber;
        Status = status;
        MobilePhone = mobilePhone;
        FullName = fullName;
        WalletTypeName = walletTypeName;
    }

    public String getApplyCashId() {
        return ApplyCashId;
    }

    /**
     * Setters assign the field directly with no null or format check, so passing null replaces the
     * empty-string default.
     */
    public void setApplyCashId(String applyCashId) {
        ApplyCashId = applyCashId;
    }

    public String getApplyCashCode() {
        return ApplyCashCode;
    }

    public void setApplyCashCode(String applyCashCode) {
        ApplyCashCode = applyCashCode;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getBankCardId() {
        return BankCardId;
    }

    public void setBankCardId(String bankCardId) {
        BankCardId = bankCardId;
    }

    public String getTaxType() {
        return TaxType;
    }

    public void setTaxType(String taxType) {
        TaxType = taxType;
    }

    public String getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        TaxAmount = taxAmount;
    }

    public String getIssueAmount() {
        return IssueAmount;
    }

    public void setIssueAmount(String issueAmount) {
        IssueAmount = issueAmount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public String getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getIsRollBack() {
        return IsRollBack;
    }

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

    public String getCreatedByUserId() {
        return CreatedByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        CreatedByUserId = createdByUserId;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankAccountName() {
        return BankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        BankAccountName = bankAccountName;
    }

    /**
     * The account number is a String, so leading zeros and long runs of digits are kept exactly as
     * given.
     */
    public String getBankAccountNumber() {
        return BankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        BankAccountNumber = bankAccountNumber;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getWalletTypeName() {
        return WalletTypeName;
    }

    public void setWalletTypeName(String walletTypeName) {
        WalletTypeName = walletTypeName;
    }
}
