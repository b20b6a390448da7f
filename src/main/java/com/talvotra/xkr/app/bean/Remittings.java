/*
 * Holds one remittance request together with its wallet top-up, registration and audit details,
 * all as text fields that start as empty strings. Values come in through the 32-argument
 * constructor or through setters after the no-argument constructor. Each getter hands back exactly
 * the stored string. Coded values such as wallet type, status and audit state are stored as given,
 * with no check against the codes listed on their fields. Unlike the product bean, this class does
 * not implement Serializable.
 */
package com.talvotra.xkr.app.bean;

/**
 * 电子银行凭证实体类
 */
public class Remittings {

    /** 汇款申请Id */
    String RemittingId = "";
    /** 汇款申请编号 */
    String RemittingCode = "";
    /** 汇款申请金额 */
    String RemittingAmount ="";
    /** 汇款时间 */
    String RemittingDate = "";
    /** 银行名称 */
    String BankName = "";
    /** 汇款银行账号 */
    String CompanyBankAccount = "";
    /** 钱包编号 */
    String WalletBillCode = "";
    /** 金额 */
    String Amount = "";
    /** 充值时间 */
    String AllotedDate = "";
    /** 钱包类型 1：基本奖金钱包，2：绩效奖金钱包，4产品积分钱包,5 福利补助钱包; */
    String WalletType = "";
    /** 是否已登记 */
    String IsAlloted = "";
    /** 备注 */
    String Remark = "";
    /** 登记人ID */
    String AllotedByUserId = "";
    /** 创建时间 */
    String CreationTime = "";
    /** 是否有效 */
    String IsValid = "";
    /** 创建人 */
    String CreatedByUserId = "";

    /** 电子汇款单状态  汇款申请状态： 0:新建 ；1：已登记 */
    String Status = "";
    /** 钱包类型名称 */
    String WalletTypeName = "";
    /** 汇款人会员编号 */
    String MemberCode ="";
    /** 汇款人会员名称 */
    String MemberName = "";
    /** 汇款人手机 */
    String MobilePhone = "";
    /** 用户的交款类型 */
    String PaymentType = "";
    /** 汇款姓名*/
    String FullName = "";
    /** 登记时间 */
    String RemittingTime = "";
    /** 审核状态,0:未审核,1:已审核 */
    String IsAudited = "";
    /** 审核用户 */
    String AuditedByUserId = "";
    /** 审核时间 */
    String AuditedDate = "";
    /** 登记人 */
    String Alloter = "";
    /** 审核人 */
    String Auditor = "";
    /** 审核金额 */
    String AuditedAmount = "";
    /** 审核备注 */
    String AuditedRemark = "";
    /** 汇款银行账户名称 */
    String CompanyBankAccountName = "";

    /**
     * All 32 fields keep their empty-string defaults, so getters on a fresh instance return empty
     * text, never null.
     */
    public Remittings() {
    }

    /**
     * Copies the 32 arguments into fields in declared order with no validation. All are Strings,
     * so two arguments in swapped positions compile and silently land in each other's fields. A
     * null argument replaces the empty default.
     */
    public Remittings(String remittingId, String remittingCode, String remittingAmount, String remittingDate, String bankName, String companyBankAccount, String walletBillCode, String amount, String allotedDate, String walletType, String isAlloted, String remark, String allotedByUserId, String creationTime, String isValid, String createdByUserId, String status, String walletTypeName, String memberCode, String memberName, String mobilePhone, String paymentType, String fullName, String remittingTime, String isAudited, String auditedByUserId, String auditedDate, String alloter, String auditor, String auditedAmount, String auditedRemark, String companyBankAccountName) {
        RemittingId = remittingId;
        RemittingCode = remittingCode;
        // RemittingAmount, Amount and AuditedAmount are three separate text fields; nothing here
        // copies one into another or checks that they match.
        RemittingAmount = remittingAmount;
        RemittingDate = remittingDate;
        BankName = bankName;
        CompanyBankAccount = companyBankAccount;
        WalletBillCode = walletBillCode;
        Amount = amount;
        AllotedDate = allotedDate;
        // The wallet type code and WalletTypeName are stored independently, so the name is never
        // looked up from the code.
        WalletType = walletType;
        IsAlloted = isAlloted;
        Remark = remark;
        AllotedByUserId = allotedByUserId;
        CreationTime = creationTime;
        IsValid = isValid;
        CreatedByUserId = createdByUserId;
        // Status is stored exactly as passed; text outside the codes described on the field is
        // accepted.
        Status = status;
        WalletTypeName = walletTypeName;
        MemberCode = memberCode;
        MemberName = memberName;
        MobilePhone = mobilePhone;
        PaymentType = paymentType;
        FullName = fullName;
        RemittingTime = remittingTime;
        // IsAudited and IsAlloted are String flags; the class does not turn them into booleans.
        IsAudited = isAudited;
        AuditedByUserId = auditedByUserId;
        AuditedDate = auditedDate;
        // Alloter and Auditor sit beside AllotedByUserId and AuditedByUserId as separate fields;
        // none is filled from another.
        Alloter = alloter;
        Auditor = auditor;
        AuditedAmount = auditedAmount;
        AuditedRemark = auditedRemark;
        CompanyBankAccountName = companyBankAccountName;
    }

    public String getRemittingId() {
        return RemittingId;
    }

    /**
     * Setters store the argument as given, including null, overwriting the empty default.
     */
    public void setRemittingId(String remittingId) {
        RemittingId = remittingId;
    }

    public String getRemittingCode() {
        return RemittingCode;
    }

    public void setRemittingCode(String remittingCode) {
        RemittingCode = remittingCode;
    }

    /**
     * Returns the stored text without parsing, so an amount like 100.00 stays the string "100.00"
     * and any arithmetic is left to the caller.
     */
    public String getRemittingAmount() {
        return RemittingAmount;
    }

    public void setRemittingAmount(String remittingAmount) {
        RemittingAmount = remittingAmount;
    }

    public String getRemittingDate() {
        return RemittingDate;
    }

    public void setRemittingDate(String remittingDate) {
        RemittingDate = remittingDate;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    /**
     * CompanyBankAccount and CompanyBankAccountName are set separately, and no check ties the
     * account to its name.
     */
    public String getCompanyBankAccount() {
        return CompanyBankAccount;
    }

    public void setCompanyBankAccount(String companyBankAccount) {
        CompanyBankAccount = companyBankAccount;
    }

    public String getWalletBillCode() {
        return WalletBillCode;
    }

    public void setWalletBillCode(String walletBillCode) {
        WalletBillCode = walletBillCode;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getAllotedDate() {
        return AllotedDate;
    }

    public void setAllotedDate(String allotedDate) {
        AllotedDate = allotedDate;
    }

    /**
     * Hands back the raw code text; a stored "4" comes back as "4" with no mapping to a wallet.
     */
    public String getWalletType() {
        return WalletType;
    }

    public void setWalletType(String walletType) {
        WalletType = walletType;
    }

    public String getIsAlloted() {
        return IsAlloted;
    }

    public void setIsAlloted(String isAlloted) {
        IsAlloted = isAlloted;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getAllotedByUserId() {
        return AllotedByUserId;
    }

    public void setAllotedByUserId(String allotedByUserId) {
        AllotedByUserId = allotedByUserId;
    }

    /**
     * Creation, remitting, allotment and audit times are all plain strings in whatever format was
     * stored.
     */
    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    /**
     * IsValid is text, and no method here reads it, so a record is stored and returned the same
     * way whatever this flag holds.
     */
    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getCreatedByUserId() {
        return CreatedByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        CreatedByUserId = createdByUserId;
    }

    /**
     * Compare the result as text, for example "1".equals(getStatus()); a fresh instance returns
     * the empty string, which matches neither listed status.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getWalletTypeName() {
        return WalletTypeName;
    }

    public void setWalletTypeName(String walletTypeName) {
        WalletTypeName = walletTypeName;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    /**
     * FullName and MemberName are separate fields; neither defaults to the other when one is
     * empty.
     */
    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getRemittingTime() {
        return RemittingTime;
    }

    public void setRemittingTime(String remittingTime) {
        RemittingTime = remittingTime;
    }

    /**
     * A fresh instance returns the empty string, which is neither of the audit states listed on
     * the field.
     */
    public String getIsAudited() {
        return IsAudited;
    }

    public void setIsAudited(String isAudited) {
        IsAudited = isAudited;
    }

    public String getAuditedByUserId() {
        return AuditedByUserId;
    }

    public void setAuditedByUserId(String auditedByUserId) {
        AuditedByUserId = auditedByUserId;
    }

    public String getAuditedDate() {
        return AuditedDate;
    }

    public void setAuditedDate(String auditedDate) {
        AuditedDate = auditedDate;
    }

    public String getAlloter() {
        return Alloter;
    }

    public void setAlloter(String alloter) {
        Alloter = alloter;
    }

    public String getAuditor() {
        return Auditor;
    }

    public void setAuditor(String auditor) {
        Auditor = auditor;
    }

    /**
     * Independent of RemittingAmount: an audited amount that differs from the requested one is
     * stored without complaint.
     */
    public String getAuditedAmount() {
        return AuditedAmount;
    }

    public void setAuditedAmount(String auditedAmount) {
        AuditedAmount = auditedAmount;
    }

    public String getAuditedRemark() {
        return AuditedRemark;
    }

    public void setAuditedRemark(String auditedRemark) {
        AuditedRemark = auditedRemark;
    }

    public String getCompanyBankAccountName() {
        return CompanyBankAccountName;
    }

    public void setCompanyBankAccountName(String companyBankAccountName) {
        CompanyBankAccountName = companyBankAccountName;
    }

    /**
     * Prints all 32 fields in declaration order; a new field appears here only if a line is added
     * for it.
     */
    @Override
    public String toString() {
        // Values go between single quotes unescaped, and a null field prints as null. A fresh
        // instance gives Remittings{RemittingId='', RemittingCode='', and so on, with every value
        // empty.
        return "Remittings{" +
                "RemittingId='" + RemittingId + '\'' +
                ", RemittingCode='" + RemittingCode + '\'' +
                ", RemittingAmount='" + RemittingAmount + '\'' +
                ", RemittingDate='" + RemittingDate + '\'' +
                ", BankName='" + BankName + '\'' +
                ", CompanyBankAccount='" + CompanyBankAccount + '\'' +
                ", WalletBillCode='" + WalletBillCode + '\'' +
                ", Amount='" + Amount + '\'' +
                ", AllotedDate='" + AllotedDate + '\'' +
                ", WalletType='" + WalletType + '\'' +
                ", IsAlloted='" + IsAlloted + '\'' +
                ", Remark='" + Remark + '\'' +
                ", AllotedByUserId='" + AllotedByUserId + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", IsValid='" + IsValid + '\'' +
                ", CreatedByUserId='" + CreatedByUserId + '\'' +
                ", Status='" + Status + '\'' +
                ", WalletTypeName='" + WalletTypeName + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", MemberName='" + MemberName + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", PaymentType='" + PaymentType + '\'' +
                ", FullName='" + FullName + '\'' +
                ", RemittingTime='" + RemittingTime + '\'' +
                ", IsAudited='" + IsAudited + '\'' +
                ", AuditedByUserId='" + AuditedByUserId + '\'' +
                ", AuditedDate='" + AuditedDate + '\'' +
                ", Alloter='" + Alloter + '\'' +
                ", Auditor='" + Auditor + '\'' +
                ", AuditedAmount='" + AuditedAmount + '\'' +
                ", AuditedRemark='" + AuditedRemark + '\'' +
                ", CompanyBankAccountName='" + CompanyBankAccountName + '\'' +
                '}';
    }
}
