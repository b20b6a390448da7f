/*
 * Holds one stock transaction record as plain strings, with a getter and setter pair for each
 * field and no logic between them. Every field starts as null and nothing converts types, so
 * values such as Price, Qty, Fee and TransactionAmount arrive and leave as text, and callers must
 * parse and check them. The class is Serializable, so an instance can be written with Java
 * serialization. No serialVersionUID is declared, so the runtime derives one from the class shape,
 * and adding or renaming fields changes it.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

public class StockTransactions implements Serializable {
    /**
     * No field has an initializer, so each getter returns null until its setter runs, and no field
     * depends on another.
     */
    private String StockTransactionCode;
    private String StockOrderCode;
    private String Price;
    /**
     * TransactionType holds a code and TransactionTypeName its display text; the two are set
     * independently and nothing keeps them in step.
     */
    private String TransactionType;
    private String Fee;
    private String CreationTime;
    private String TransactionTypeName;
    private String Qty;
    private String TransactionAmount;
    private String StockTransactionId;
    private String MemberCode;
    private String MemberName;
    private String SaleMemberCode;
    /**
     * WalletType and WalletTypeName follow the same code-plus-name split, each set on its own.
     */
    private String WalletType;
    private String WalletTypeName;
    private String StockOrderQty; //购买订单数量
    private String OtherStockOrderCode;

    public String getStockTransactionCode() {
        return StockTransactionCode;
    }

    /**
     * Here the parameters have the same names as the fields, so the this. prefix is what makes
     * these setters assign the field; without it each would assign the parameter to itself and
     * leave the field null.
     */
    public void setStockTransactionCode(String StockTransactionCode) {
        this.StockTransactionCode = StockTransactionCode;
    }

    public String getStockOrderCode() {
        return StockOrderCode;
    }

    public void setStockOrderCode(String StockOrderCode) {
        this.StockOrderCode = StockOrderCode;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getTransactionType() {
        return TransactionType;
    }

    public void setTransactionType(String TransactionType) {
        this.TransactionType = TransactionType;
    }

    public String getFee() {
        return Fee;
    }

    public void setFee(String Fee) {
        this.Fee = Fee;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public String getTransactionTypeName() {
        return TransactionTypeName;
    }

    public void setTransactionTypeName(String TransactionTypeName) {
        this.TransactionTypeName = TransactionTypeName;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String Qty) {
        this.Qty = Qty;
    }

    public String getTransactionAmount() {
        return TransactionAmount;
    }

    public void setTransactionAmount(String TransactionAmount) {
        this.TransactionAmount = TransactionAmount;
    }

    public String getStockTransactionId() {
        return StockTransactionId;
    }

    public void setStockTransactionId(String StockTransactionId) {
        this.StockTransactionId = StockTransactionId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getSaleMemberCode() {
        return SaleMemberCode;
    }

    public void setSaleMemberCode(String SaleMemberCode) {
        this.SaleMemberCode = SaleMemberCode;
    }

    public String getWalletType() {
        return WalletType;
    }

    public void setWalletType(String WalletType) {
        this.WalletType = WalletType;
    }

    public String getWalletTypeName() {
        return WalletTypeName;
    }

    public void setWalletTypeName(String WalletTypeName) {
        this.WalletTypeName = WalletTypeName;
    }

    public String getStockOrderQty() {
        return StockOrderQty;
    }

    /**
     * The lower-case parameter name does not shadow the field, so the bare assignment reaches it.
     */
    public void setStockOrderQty(String stockOrderQty) {
        StockOrderQty = stockOrderQty;
    }

    public String getOtherStockOrderCode() {
        return OtherStockOrderCode;
    }

    public void setOtherStockOrderCode(String otherStockOrderCode) {
        OtherStockOrderCode = otherStockOrderCode;
    }
}
