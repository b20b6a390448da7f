/*
 * Holds one order record as thirty-six string fields. They cover the buyer and member codes, the
 * delivery address, amounts, status flags with their dates and codes, and audit times and user
 * ids. Values move in through the positional constructor or the setters and out through the
 * getters, with no logic in between. Fields start as empty strings, so unset values read as ""
 * rather than null. Unlike OrderDetails, MyAddress and Messages, the class is not Serializable and
 * has no toString, so it cannot go through Java serialization and prints in the default Object
 * form.
 */
package com.talvotra.xkr.app.bean;

/**
 * No collection of OrderDetails is held here. The only field name the two classes share is
 * OrderId.
 */
public class Orders {
    String OrderId="";
    String OrderCode="";
    /**
     * MemberCode, MemberId and BuyerMemberCode are three separate fields with their own setters,
     * and nothing here keeps them consistent. MemberName and BuyerName are also stored
     * independently of them.
     */
    String MemberCode="";
    /**
     * The consignee and address fields are plain strings, not a reference to a MyAddress, so
     * changing a MyAddress object afterwards does not change these values.
     */
    String Consignee="";
    String Province="";
    String City="";
    String County="";
    String Address="";
    String Phone="";
    /**
     * ProductAmount, DeliveryFee and TotalAmount are independent text values. No code here
     * computes TotalAmount, so setting one leaves the others as they were. Also, new
     * java.math.BigDecimal("") on the default throws NumberFormatException.
     */
    String ProductAmount="";
    String ProductPV="";
    String Remark="";
    /**
     * Each flag has a related date or code field: IsPayed with PayDate, IsRollBack with
     * RollBackDate, IsDelivery with DeliveryOrderCode and DeliveryDate, and IsExchange with
     * ExchangeOrderCode. Setters change one field at a time, so marking an order paid still leaves
     * PayDate to be set with its own call.
     */
    String IsPayed="";
    String PayDate="";
    String IsValid="";
    String IsRollBack="";
    String RollBackDate="";
    String IsDelivery="";
    String DeliveryOrderCode="";
    String DeliveryFee="";
    String TotalAmount="";
    String IsExchange="";
    String ExchangeOrderCode="";
    /**
     * CreationTime and LastModificationTime are text, so no parsing or time zone handling happens
     * here. Nothing here updates LastModificationTime or LastModifiedByUserId when another setter
     * runs.
     */
    String CreationTime="";
    String CreatedByUserId="";
    String LastModificationTime="";
    String LastModifiedByUserId="";
    String MemberName="";
    /**
     * Status is a separate field from the Is flags and is not derived from them here.
     */
    String Status="";
    String ShopCode="";
    String MemberId="";
    String BuyerMemberCode="";
    String BuyerName="";
    /**
     * OrderType and OrderTypeName are stored side by side, so changing the type through
     * setOrderType leaves the name as it was.
     */
    String OrderType="";
    String OrderTypeName="";
    String DeliveryDate="";

    public Orders() {
    }

    /**
     * Takes thirty-six String parameters in field order. Since every one is a String, a misplaced
     * argument compiles and lands in the wrong field, and passing null overrides the "" default
     * for that field.
     */
    public Orders(String orderId, String orderCode, String memberCode, String consignee, String province, String city, String county, String address, String phone, String productAmount, String productPV, String remark, String isPayed, String payDate, String isValid, String isRollBack, String rollBackDate, String isDelivery, String deliveryOrderCode, String deliveryFee, String totalAmount, String isExchange, String exchangeOrderCode, String creationTime, String createdByUserId, String lastModificationTime, String lastModifiedByUserId, String memberName, String status, String shopCode, String memberId, String buyerMemberCode, String buyerName, String orderType, String orderTypeName, String deliveryDate) {
        OrderId = orderId;
        OrderCode = orderCode;
        MemberCode = memberCode;
        Consignee = consignee;
        Province = province;
        City = city;
        County = county;
        Address = address;
        Phone = phone;
        ProductAmount = productAmount;
        ProductPV = productPV;
        Remark = remark;
        IsPayed = isPayed;
        PayDate = payDate;
        IsValid = isValid;
        IsRollBack = isRollBack;
        RollBackDate = rollBackDate;
        IsDelivery = isDelivery;
        DeliveryOrderCode = deliveryOrderCode;
        DeliveryFee = deliveryFee;
        TotalAmount = totalAmount;
        IsExchange = isExchange;
        ExchangeOrderCode = exchangeOrderCode;
        CreationTime = creationTime;
        CreatedByUserId = createdByUserId;
        LastModificationTime = lastModificationTime;
        LastModifiedByUserId = lastModifiedByUserId;
        MemberName = memberName;
        Status = status;
        ShopCode = shopCode;
        MemberId = memberId;
        BuyerMemberCode = buyerMemberCode;
        BuyerName = buyerName;
        OrderType = orderType;
        OrderTypeName = orderTypeName;
        DeliveryDate = deliveryDate;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String county) {
        County = county;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getProductAmount() {
        return ProductAmount;
    }

    public void setProductAmount(String productAmount) {
        ProductAmount = productAmount;
    }

    public String getProductPV() {
        return ProductPV;
    }

    public void setProductPV(String productPV) {
        ProductPV = productPV;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getIsPayed() {
        return IsPayed;
    }

    public void setIsPayed(String isPayed) {
        IsPayed = isPayed;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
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

    public String getIsDelivery() {
        return IsDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        IsDelivery = isDelivery;
    }

    public String getDeliveryOrderCode() {
        return DeliveryOrderCode;
    }

    public void setDeliveryOrderCode(String deliveryOrderCode) {
        DeliveryOrderCode = deliveryOrderCode;
    }

    public String getDeliveryFee() {
        return DeliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getIsExchange() {
        return IsExchange;
    }

    public void setIsExchange(String isExchange) {
        IsExchange = isExchange;
    }

    public String getExchangeOrderCode() {
        return ExchangeOrderCode;
    }

    public void setExchangeOrderCode(String exchangeOrderCode) {
        ExchangeOrderCode = exchangeOrderCode;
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

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(String lastModificationTime) {
        LastModificationTime = lastModificationTime;
    }

    public String getLastModifiedByUserId() {
        return LastModifiedByUserId;
    }

    public void setLastModifiedByUserId(String lastModifiedByUserId) {
        LastModifiedByUserId = lastModifiedByUserId;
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

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getBuyerMemberCode() {
        return BuyerMemberCode;
    }

    public void setBuyerMemberCode(String buyerMemberCode) {
        BuyerMemberCode = buyerMemberCode;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getOrderTypeName() {
        return OrderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        OrderTypeName = orderTypeName;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    /**
     * Like the other setters, it stores the argument as given, so a null here replaces the ""
     * default and getDeliveryDate then returns null.
     */
    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }
}
