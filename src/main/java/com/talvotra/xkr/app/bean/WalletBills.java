/*
 * Represents one wallet ledger entry as strings: the owner, the amount, bill and wallet type codes
 * with display names, a remark, the creator, the time, the balance after the entry and a related
 * bill code. An instance comes from the empty constructor, where every field is the empty string,
 * or from the full constructor, which takes its arguments in field order. Getters read the fields
 * back, and toString renders all of them for logging. The class is Serializable, so adding or
 * removing fields changes the runtime-derived serialVersionUID.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

public class WalletBills implements Serializable {

    /**
     * Package-private fields start as empty strings, and classes in the same package may write
     * them directly without the setters.
     */
    String WalletBillId = "";
    String WalletBillCode = "";
    String MemberCode = "";
    String MemberName = "";
    /**
     * Amount and CurrentBalance are stored as text; nothing here checks that CurrentBalance equals
     * an earlier balance plus Amount, so any such check falls to the caller.
     */
    String Amount = "";
    String BillType = "";
    String BillTypeName = "";
    String WalletType = "";
    String WalletTypeName = "";
    String Remark = "";
    String CreatedByUserId = "";
    String CreationTime = "";
    String CurrentBalance = "";
    /**
     * OtherBillCode holds a second bill code as plain text; nothing here looks it up or checks it.
     */
    String OtherBillCode = "";

    public WalletBills() {
        super();
    }

    /**
     * Takes fourteen String parameters in declaration order; because they all share one type, a
     * swapped pair such as amount and billType compiles and is stored in the wrong fields.
     */
    public WalletBills(String walletBillId, String walletBillCode, String memberCode, String memberName, String amount, String billType, String billTypeName, String walletType, String walletTypeName, String remark, String createdByUserId, String creationTime, String currentBalance, String otherBillCode) {
        WalletBillId = walletBillId;
        WalletBillCode = walletBillCode;
        MemberCode = memberCode;
        MemberName = memberName;
        Amount = amount;
        BillType = billType;
        BillTypeName = billTypeName;
        WalletType = walletType;
        WalletTypeName = walletTypeName;
        Remark = remark;
        CreatedByUserId = createdByUserId;
        CreationTime = creationTime;
        CurrentBalance = currentBalance;
        OtherBillCode = otherBillCode;
    }

    public String getWalletBillId() {
        return WalletBillId;
    }

    public void setWalletBillId(String walletBillId) {
        WalletBillId = walletBillId;
    }

    public String getWalletBillCode() {
        return WalletBillCode;
    }

    public void setWalletBillCode(String walletBillCode) {
        WalletBillCode = walletBillCode;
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

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getBillType() {
        return BillType;
    }

    public void setBillType(String billType) {
        BillType = billType;
    }

    public String getBillTypeName() {
        return BillTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        BillTypeName = billTypeName;
    }

    public String getWalletType() {
        return WalletType;
    }

    public void setWalletType(String walletType) {
        WalletType = walletType;
    }

    public String getWalletTypeName() {
        return WalletTypeName;
    }

    public void setWalletTypeName(String walletTypeName) {
        WalletTypeName = walletTypeName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public String getCurrentBalance() {
        return CurrentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        CurrentBalance = currentBalance;
    }

    public String getOtherBillCode() {
        return OtherBillCode;
    }

    public void setOtherBillCode(String otherBillCode) {
        OtherBillCode = otherBillCode;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation in declaration order, wrapping each value in
        // single quotes. An empty field shows as WalletBillId='', and a null field shows as
        // Amount='null', which looks the same as a stored text "null".
        return "WalletBills{" +
                "WalletBillId='" + WalletBillId + '\'' +
                ", WalletBillCode='" + WalletBillCode + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", MemberName='" + MemberName + '\'' +
                ", Amount='" + Amount + '\'' +
                ", BillType='" + BillType + '\'' +
                ", BillTypeName='" + BillTypeName + '\'' +
                ", WalletType='" + WalletType + '\'' +
                ", WalletTypeName='" + WalletTypeName + '\'' +
                ", Remark='" + Remark + '\'' +
                ", CreatedByUserId='" + CreatedByUserId + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", CurrentBalance='" + CurrentBalance + '\'' +
                ", OtherBillCode='" + OtherBillCode + '\'' +
                '}';
    }
}
