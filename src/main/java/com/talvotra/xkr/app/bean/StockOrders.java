/*
 * Holds one stock-subscription order as twenty String properties covering quantities, prices,
 * transaction and wallet types, status and bonus totals. Each property is reached through a getter
 * and setter that store or return the value as given, with no parsing or cross-field checks. The
 * class is Serializable, and every field is a String, so Java serialization can write an instance.
 * Properties are independent, can be set in any order, and start null because only the implicit
 * no-argument constructor exists.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

/**
 * 认购
 */

public class StockOrders implements Serializable {

    //编号
    private String StockOrderId;

    //代码
    private String StockOrderCode;

    //会员代码
    private String MemberCode;

    //认购股份
    private String Qty;

    //交易股份
    private String TransactionQty;

    //交易类型
    private String TransactionType;

    //创建时间
    private String CreationTime;

    //交易类型名称
    private String TransactionTypeName;

    //会员名称
    private String MemberName;

    //状态
    private String Status;

    //是否撤销
    private String IsCancelled;

    //股价
    private String StockPrice;

    //交易价格
    private String TransactionPrice;

    //钱包类别
    private String WalletType;

    //钱包类别名称
    private String WalletTypeName;

    //已支付静态分红
    private String PayedStaticBonus;

    //已支付动态分红
    private String PayedDynamicBonus;

    //已接收静态交易分红
    private String ReceivedStaticTradeBonus;

    //已接收动态交易分红
    private String ReceivedDynamicTradeBonus;

    //已接收认购交易分红
    private String ReceivedStockTradeBonus;

    /**
     * Setters overwrite one field and change no other, and getters return the stored reference,
     * which may be null.
     */
    public String getStockOrderId() {
        return StockOrderId;
    }

    public void setStockOrderId(String stockOrderId) {
        StockOrderId = stockOrderId;
    }

    public String getStockOrderCode() {
        return StockOrderCode;
    }

    public void setStockOrderCode(String stockOrderCode) {
        StockOrderCode = stockOrderCode;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    /**
     * Qty and TransactionQty are kept separately, and nothing here relates one to the other.
     */
    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getTransactionQty() {
        return TransactionQty;
    }

    public void setTransactionQty(String transactionQty) {
        TransactionQty = transactionQty;
    }

    public String getTransactionType() {
        return TransactionType;
    }

    /**
     * Setting TransactionType does not refresh TransactionTypeName. The code and its name stay in
     * step only if the caller sets both.
     */
    public void setTransactionType(String transactionType) {
        TransactionType = transactionType;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getTransactionTypeName() {
        return TransactionTypeName;
    }

    public void setTransactionTypeName(String transactionTypeName) {
        TransactionTypeName = transactionTypeName;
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

    public String getIsCancelled() {
        return IsCancelled;
    }

    /**
     * IsCancelled and Status are independent, so setting one does not change the other.
     */
    public void setIsCancelled(String isCancelled) {
        IsCancelled = isCancelled;
    }

    public String getStockPrice() {
        return StockPrice;
    }

    public void setStockPrice(String stockPrice) {
        StockPrice = stockPrice;
    }

    /**
     * Prices are text, so any arithmetic needs parsing by the caller. For example,
     * TransactionPrice "2.50" and TransactionQty "100" give 250.00 only after both are converted;
     * the bean stores no product.
     */
    public String getTransactionPrice() {
        return TransactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        TransactionPrice = transactionPrice;
    }

    public String getWalletType() {
        return WalletType;
    }

    /**
     * WalletType and WalletTypeName are set independently, like the transaction type and its name.
     */
    public void setWalletType(String walletType) {
        WalletType = walletType;
    }

    public String getWalletTypeName() {
        return WalletTypeName;
    }

    public void setWalletTypeName(String walletTypeName) {
        WalletTypeName = walletTypeName;
    }

    public String getPayedStaticBonus() {
        return PayedStaticBonus;
    }

    /**
     * Bonus totals are replaced, not added to. To accumulate, a caller must read the current
     * value, parse it, add to it and set the result back. For example, "10" plus a new 5 must be
     * written as "15".
     */
    public void setPayedStaticBonus(String payedStaticBonus) {
        PayedStaticBonus = payedStaticBonus;
    }

    public String getPayedDynamicBonus() {
        return PayedDynamicBonus;
    }

    public void setPayedDynamicBonus(String payedDynamicBonus) {
        PayedDynamicBonus = payedDynamicBonus;
    }

    public String getReceivedStaticTradeBonus() {
        return ReceivedStaticTradeBonus;
    }

    public void setReceivedStaticTradeBonus(String receivedStaticTradeBonus) {
        ReceivedStaticTradeBonus = receivedStaticTradeBonus;
    }

    public String getReceivedDynamicTradeBonus() {
        return ReceivedDynamicTradeBonus;
    }

    public void setReceivedDynamicTradeBonus(String receivedDynamicTradeBonus) {
        ReceivedDynamicTradeBonus = receivedDynamicTradeBonus;
    }

    public String getReceivedStockTradeBonus() {
        return ReceivedStockTradeBonus;
    }

    /**
     * This is the last of the five bonus totals. Like the other four, it is stored exactly as
     * passed.
     */
    public void setReceivedStockTradeBonus(String receivedStockTradeBonus) {
        ReceivedStockTradeBonus = receivedStockTradeBonus;
    }
}
