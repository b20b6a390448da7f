/*
 * Records one transfer between two members' wallets as strings: source and target ids, codes and
 * names, the amount, a type code with its display name, a remark, the creator and the time. The
 * empty constructor leaves every field as the empty string, and the full constructor sets all
 * fourteen in declaration order. Getters and setters each touch a single field. The class is
 * Serializable, and the runtime derives its serialVersionUID from the class shape.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

public class WalletExchanges implements Serializable {

    /**
     * Fields are package-private and empty by default, so code in the same package can set them
     * without the setters, and unset fields read as empty strings rather than null.
     */
    String WalletExchangeId = "";
    String WalletExchangeCode = "";
    /**
     * FromId/ToId and FromMemberCode/ToMemberCode are independent strings; nothing here ensures
     * they name the same members or that the source and target differ.
     */
    String FromId = "";
    String ToId = "";
    /**
     * Amount is text with no sign or range check, so a zero, negative or non-numeric value is
     * stored as given.
     */
    String Amount = "";
    String Remark = "";
    String WalletExchangeType = "";
    String CreationTime = "";
    String CreatedByUserId = "";
    String FromMemberName = "";
    String FromMemberCode = "";
    String ToMemberName = "";
    String ToMemberCode = "";
    /**
     * WalletExchangeTypeName is the display text for WalletExchangeType and is set separately, so
     * the two can disagree.
     */
    String WalletExchangeTypeName = "";

    public WalletExchanges(){
        super();
    }

    /**
     * With fourteen parameters of the same type, swapping fromMemberName and fromMemberCode, or
     * the whole from and to groups, still compiles and silently reverses the record; follow the
     * declared order exactly.
     */
    public WalletExchanges(String walletExchangeId, String walletExchangeCode, String fromId, String toId, String amount, String remark, String walletExchangeType, String creationTime, String createdByUserId, String fromMemberName, String fromMemberCode, String toMemberName, String toMemberCode, String walletExchangeTypeName) {
        WalletExchangeId = walletExchangeId;
        WalletExchangeCode = walletExchangeCode;
        FromId = fromId;
        ToId = toId;
        Amount = amount;
        Remark = remark;
        WalletExchangeType = walletExchangeType;
        CreationTime = creationTime;
        CreatedByUserId = createdByUserId;
        FromMemberName = fromMemberName;
        FromMemberCode = fromMemberCode;
        ToMemberName = toMemberName;
        ToMemberCode = toMemberCode;
        WalletExchangeTypeName = walletExchangeTypeName;
    }

    public String getWalletExchangeId() {
        return WalletExchangeId;
    }

    public void setWalletExchangeId(String walletExchangeId) {
        WalletExchangeId = walletExchangeId;
    }

    public String getWalletExchangeCode() {
        return WalletExchangeCode;
    }

    public void setWalletExchangeCode(String walletExchangeCode) {
        WalletExchangeCode = walletExchangeCode;
    }

    public String getFromId() {
        return FromId;
    }

    public void setFromId(String fromId) {
        FromId = fromId;
    }

    public String getToId() {
        return ToId;
    }

    public void setToId(String toId) {
        ToId = toId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getWalletExchangeType() {
        return WalletExchangeType;
    }

    public void setWalletExchangeType(String walletExchangeType) {
        WalletExchangeType = walletExchangeType;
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

    public String getFromMemberName() {
        return FromMemberName;
    }

    public void setFromMemberName(String fromMemberName) {
        FromMemberName = fromMemberName;
    }

    public String getFromMemberCode() {
        return FromMemberCode;
    }

    public void setFromMemberCode(String fromMemberCode) {
        FromMemberCode = fromMemberCode;
    }

    public String getToMemberName() {
        return ToMemberName;
    }

    public void setToMemberName(String toMemberName) {
        ToMemberName = toMemberName;
    }

    public String getToMemberCode() {
        return ToMemberCode;
    }

    public void setToMemberCode(String toMemberCode) {
        ToMemberCode = toMemberCode;
    }

    public String getWalletExchangeTypeName() {
        return WalletExchangeTypeName;
    }

    public void setWalletExchangeTypeName(String walletExchangeTypeName) {
        WalletExchangeTypeName = walletExchangeTypeName;
    }
}
