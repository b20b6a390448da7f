/*
 * Holds one company bank account record as text fields: account identity, bank and branch, a
 * validity flag, creation and invalidation audit data, and a status. Values pass through getters
 * and setters unchanged, and no date or flag field is parsed. Unlike Bulletins, the class is not
 * Serializable, so it cannot go into Java serialization streams as it stands.
 */
package com.talvotra.xkr.app.bean;

public class CompanyBankAccounts {
    String CompanyBankAccountId = "";
    String BankAccountName = "";
    String BankAccountNumber = "";
    String BankName = "";
    String BankBranchName = "";
    /**
     * IsValid, InvalidByUserId and InvalidDate are independent fields; setting IsValid neither
     * fills nor clears the invalidation pair, so callers must set all three together.
     */
    String IsValid = "";
    String CreatedByUserId = "";
    String CreationTime = "";
    String InvalidByUserId = "";
    /**
     * Times and dates are plain strings with no format check, so any ordering or comparison needs
     * parsing by the caller.
     */
    String InvalidDate = "";
    /**
     * Status is separate from IsValid, and nothing here derives one from the other.
     */
    String Status = "";

    /**
     * Leaves every field at its empty-string default rather than null.
     */
    public CompanyBankAccounts() {
    }

    /**
     * Takes eleven positional String parameters in field declaration order; because they all share
     * one type, a swapped pair still compiles and shows up only in the stored values.
     */
    public CompanyBankAccounts(String companyBankAccountId, String bankAccountName, String bankAccountNumber, String bankName, String bankBranchName, String isValid, String createdByUserId, String creationTime, String invalidByUserId, String invalidDate, String status) {
        CompanyBankAccountId = companyBankAccountId;
        BankAccountName = bankAccountName;
        BankAccountNumber = bankAccountNumber;
        BankName = bankName;
        BankBranchName = bankBranchName;
        IsValid = isValid;
        CreatedByUserId = createdByUserId;
        CreationTime = creationTime;
        InvalidByUserId = invalidByUserId;
        InvalidDate = invalidDate;
        Status = status;
    }

    public String getCompanyBankAccountId() {
        return CompanyBankAccountId;
    }

    public void setCompanyBankAccountId(String companyBankAccountId) {
        CompanyBankAccountId = companyBankAccountId;
    }

    public String getBankAccountName() {
        return BankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        BankAccountName = bankAccountName;
    }

    public String getBankAccountNumber() {
        return BankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        BankAccountNumber = bankAccountNumber;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankBranchName() {
        return BankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        BankBranchName = bankBranchName;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        // Accepts null as well as any string, and that value replaces the empty-string default.
        IsValid = isValid;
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

    public String getInvalidByUserId() {
        return InvalidByUserId;
    }

    public void setInvalidByUserId(String invalidByUserId) {
        InvalidByUserId = invalidByUserId;
    }

    public String getInvalidDate() {
        return InvalidDate;
    }

    public void setInvalidDate(String invalidDate) {
        InvalidDate = invalidDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, each in single quotes; null values appear as
        // null.
        return "CompanyBankAccounts{" +
                "CompanyBankAccountId='" + CompanyBankAccountId + '\'' +
                ", BankAccountName='" + BankAccountName + '\'' +
                ", BankAccountNumber='" + BankAccountNumber + '\'' +
                ", BankName='" + BankName + '\'' +
                ", BankBranchName='" + BankBranchName + '\'' +
                ", IsValid='" + IsValid + '\'' +
                ", CreatedByUserId='" + CreatedByUserId + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", InvalidByUserId='" + InvalidByUserId + '\'' +
                ", InvalidDate='" + InvalidDate + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
