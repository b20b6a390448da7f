/*
 * Carries one renewal order as 43 String fields covering amounts, payment, consignee address,
 * delivery, rollback and exchange details, with matching getters and setters and a toString that
 * prints them all. An instance is built either empty and filled through setters, or in one step
 * through the all-fields constructor, whose parameters follow field declaration order. Nothing is
 * computed, parsed or cross-checked: totals, flags and dates are stored exactly as given, and any
 * arithmetic or format handling belongs to the callers.
 */
package com.talvotra.xkr.app.bean;

/**
 * The fields have no access modifier, so they are package-private: other classes in this package
 * can read and write them directly without using the accessors. The class does not implement
 * Serializable.
 */
public class Renewals {
    //复消编号
    String RenewalId;
    //复消代码
    String RenewalCode;
    //会员代码
    String MemberCode;
    //商品金额
    String ProductAmount;
    //积分
    String ProductPV;
    //总金额
    String TotalAmount;
    //运费
    String DeliveryFee;
    //支付日期
    String PayDate;
    //是否支付
    String IsPayed;
    //订单类型
    String OrderType;
    //收货人类型
    String ConsigneeType;
    //收货人电话
    String Phone;
    //收货人姓名
    String Consignee;
    //省
    String Province;
    //市
    String City;
    //县
    String County;
    //收货地址
    String ConsigneeAddress;
    //备注
    String Remark;
    //	邮编
    String PostalCode;
    //	是否有效
    String IsValid;
    //是否冲销
    String IsRollBack;
    //是否交付
    String IsDelivery;
    //交付类型
    String DeliveryType;
    //发货单号
    String DeliveryOrderCode;
    //	创建时间
    String CreationTime;
    //	最后编辑时间
    String LastModificationTime;
    //	最后修改人
    String LastModifiedByUserId;
    //发货类型
    String DeliveryTypeName;
    //状态
    String Status;
    //订单类型
    String OrderTypeName;
    //会员名称
    String MemberName;
    //	店铺代码
    String ShopCode;
    //	店铺者姓名
    String ShopOwnerMemberName;
    //收货人类型名称
    String ConsigneeTypeName;
    //冲销日期
    String RollBackDate;
    //付款人代码
    String PayerMemberCode;
    //电子币支付金额
    String PayedAmountByEC;
    //个人分红支付金额
    String PayedAmountByPersonalBonus;
    //付款人姓名
    String PayerMemberName;
    //发货日期
    String DeliveryDate;
    //是否兑现
    String IsExchange;
    //兑现代码
    String ExchangeCode;
    //折扣
    String Discount;

    /**
     * Leaves all 43 fields null. Declaring the all-fields constructor removes the implicit default
     * one, so any code calling new Renewals() depends on this declaration.
     */
    public Renewals() {
    }

    /**
     * All 43 parameters are Strings, so the compiler cannot catch two swapped arguments. For
     * example, passing a pay date in the deliveryFee position compiles and stores the date in
     * DeliveryFee. Callers must match this exact order, which is the field declaration order.
     */
    public Renewals(
            String renewalId,
            String renewalCode,
            String memberCode,
            String productAmount,
            String productPV,
            String totalAmount,
            String deliveryFee,
            String payDate,
            String isPayed,
            String orderType,
            String consigneeType,
            String phone,
            String consignee,
            String province,
            String city,
            String county,
            String consigneeAddress,
            String remark,
            String postalCode,
            String isValid,
            String isRollBack,
            String isDelivery,
            String deliveryType,
            String deliveryOrderCode,
            String creationTime,
            String lastModificationTime,
            String lastModifiedByUserId,
            String deliveryTypeName,
            String status,
            String orderTypeName,
            String memberName,
            String shopCode,
            String shopOwnerMemberName,
            String consigneeTypeName,
            String rollBackDate,
            String payerMemberCode,
            String payedAmountByEC,
            String payedAmountByPersonalBonus,
            String payerMemberName,
            String deliveryDate,
            String isExchange,
            String exchangeCode,
            String discount
    ) {
        // Each assignment copies the reference as passed, with no trimming, null check or default
        // value, so a null argument leaves that field null.
        RenewalId = renewalId;
        RenewalCode = renewalCode;
        MemberCode = memberCode;
        ProductAmount = productAmount;
        ProductPV = productPV;
        // TotalAmount is taken as given; the constructor neither computes it from ProductAmount
        // and DeliveryFee nor checks it against them.
        TotalAmount = totalAmount;
        DeliveryFee = deliveryFee;
        PayDate = payDate;
        IsPayed = isPayed;
        OrderType = orderType;
        ConsigneeType = consigneeType;
        Phone = phone;
        Consignee = consignee;
        Province = province;
        City = city;
        County = county;
        ConsigneeAddress = consigneeAddress;
        Remark = remark;
        PostalCode = postalCode;
        // IsValid, IsRollBack and IsDelivery are text flags. Whatever string the caller passes is
        // stored, so the meaning of each value rests on agreement with the readers.
        IsValid = isValid;
        IsRollBack = isRollBack;
        IsDelivery = isDelivery;
        DeliveryType = deliveryType;
        DeliveryOrderCode = deliveryOrderCode;
        CreationTime = creationTime;
        LastModificationTime = lastModificationTime;
        LastModifiedByUserId = lastModifiedByUserId;
        DeliveryTypeName = deliveryTypeName;
        // Status and the name fields DeliveryTypeName, OrderTypeName and ConsigneeTypeName are
        // stored beside their code fields without being derived from them, so a code and its name
        // can disagree if the caller passes mismatched values.
        Status = status;
        OrderTypeName = orderTypeName;
        MemberName = memberName;
        ShopCode = shopCode;
        ShopOwnerMemberName = shopOwnerMemberName;
        ConsigneeTypeName = consigneeTypeName;
        RollBackDate = rollBackDate;
        // PayerMemberCode and MemberCode are kept as separate values that may differ; nothing here
        // relates them.
        PayerMemberCode = payerMemberCode;
        PayedAmountByEC = payedAmountByEC;
        PayedAmountByPersonalBonus = payedAmountByPersonalBonus;
        PayerMemberName = payerMemberName;
        DeliveryDate = deliveryDate;
        IsExchange = isExchange;
        ExchangeCode = exchangeCode;
        // Discount is the last of the 43 parameters. Adding a field means extending this parameter
        // list, the assignments, the accessors and toString together.
        Discount = discount;
    }

    public String getRenewalId() {
        return RenewalId;
    }

    /**
     * Setters overwrite one field and touch no other. For example, setRenewalId leaves RenewalCode
     * as it was.
     */
    public void setRenewalId(String renewalId) {
        RenewalId = renewalId;
    }

    public String getRenewalCode() {
        return RenewalCode;
    }

    public void setRenewalCode(String renewalCode) {
        RenewalCode = renewalCode;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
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

    public String getTotalAmount() {
        return TotalAmount;
    }

    /**
     * Changing TotalAmount here does not update ProductAmount or DeliveryFee, and changing those
     * does not update TotalAmount.
     */
    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getDeliveryFee() {
        return DeliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public String getIsPayed() {
        return IsPayed;
    }

    /**
     * Marking the order paid does not fill PayDate; callers set both themselves.
     */
    public void setIsPayed(String isPayed) {
        IsPayed = isPayed;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getConsigneeType() {
        return ConsigneeType;
    }

    public void setConsigneeType(String consigneeType) {
        ConsigneeType = consigneeType;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getConsigneeAddress() {
        return ConsigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        ConsigneeAddress = consigneeAddress;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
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

    /**
     * Setting the rollback flag leaves RollBackDate unchanged, so the two must be kept in step by
     * the caller.
     */
    public void setIsRollBack(String isRollBack) {
        IsRollBack = isRollBack;
    }

    public String getIsDelivery() {
        return IsDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        IsDelivery = isDelivery;
    }

    public String getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        DeliveryType = deliveryType;
    }

    public String getDeliveryOrderCode() {
        return DeliveryOrderCode;
    }

    /**
     * DeliveryOrderCode, IsDelivery and DeliveryDate are independent fields, and setting one
     * leaves the others as they were.
     */
    public void setDeliveryOrderCode(String deliveryOrderCode) {
        DeliveryOrderCode = deliveryOrderCode;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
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

    public String getDeliveryTypeName() {
        return DeliveryTypeName;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        DeliveryTypeName = deliveryTypeName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getOrderTypeName() {
        return OrderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        OrderTypeName = orderTypeName;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    public String getShopOwnerMemberName() {
        return ShopOwnerMemberName;
    }

    public void setShopOwnerMemberName(String shopOwnerMemberName) {
        ShopOwnerMemberName = shopOwnerMemberName;
    }

    public String getConsigneeTypeName() {
        return ConsigneeTypeName;
    }

    public void setConsigneeTypeName(String consigneeTypeName) {
        ConsigneeTypeName = consigneeTypeName;
    }

    public String getRollBackDate() {
        return RollBackDate;
    }

    public void setRollBackDate(String rollBackDate) {
        RollBackDate = rollBackDate;
    }

    public String getPayerMemberCode() {
        return PayerMemberCode;
    }

    public void setPayerMemberCode(String payerMemberCode) {
        PayerMemberCode = payerMemberCode;
    }

    public String getPayedAmountByEC() {
        return PayedAmountByEC;
    }

    /**
     * The amount paid by EC and the amount paid by personal bonus are separate strings. No sum is
     * kept, and neither is compared with TotalAmount.
     */
    public void setPayedAmountByEC(String payedAmountByEC) {
        PayedAmountByEC = payedAmountByEC;
    }

    public String getPayedAmountByPersonalBonus() {
        return PayedAmountByPersonalBonus;
    }

    public void setPayedAmountByPersonalBonus(String payedAmountByPersonalBonus) {
        PayedAmountByPersonalBonus = payedAmountByPersonalBonus;
    }

    public String getPayerMemberName() {
        return PayerMemberName;
    }

    public void setPayerMemberName(String payerMemberName) {
        PayerMemberName = payerMemberName;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public String getIsExchange() {
        return IsExchange;
    }

    public void setIsExchange(String isExchange) {
        IsExchange = isExchange;
    }

    public String getExchangeCode() {
        return ExchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        ExchangeCode = exchangeCode;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    /**
     * The Province, City and County accessors come after the others but behave the same way. They
     * are separate from ConsigneeAddress, and nothing joins them into one address.
     */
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

    /**
     * Builds a single string from all 43 fields in declaration order, wrapping each value in
     * single quotes.
     */
    @Override
    public String toString() {
        // String concatenation renders a null field as the text null, so an unset field and one
        // holding the literal text "null" print the same. For example, an instance with only
        // RenewalId set to "R1" prints Renewals{RenewalId='R1', RenewalCode='null',
        // MemberCode='null', and so on through Discount='null'}.
        return "Renewals{" +
                "RenewalId='" + RenewalId + '\'' +
                ", RenewalCode='" + RenewalCode + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", ProductAmount='" + ProductAmount + '\'' +
                ", ProductPV='" + ProductPV + '\'' +
                ", TotalAmount='" + TotalAmount + '\'' +
                ", DeliveryFee='" + DeliveryFee + '\'' +
                ", PayDate='" + PayDate + '\'' +
                ", IsPayed='" + IsPayed + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", ConsigneeType='" + ConsigneeType + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Consignee='" + Consignee + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", County='" + County + '\'' +
                ", ConsigneeAddress='" + ConsigneeAddress + '\'' +
                ", Remark='" + Remark + '\'' +
                ", PostalCode='" + PostalCode + '\'' +
                ", IsValid='" + IsValid + '\'' +
                ", IsRollBack='" + IsRollBack + '\'' +
                ", IsDelivery='" + IsDelivery + '\'' +
                ", DeliveryType='" + DeliveryType + '\'' +
                ", DeliveryOrderCode='" + DeliveryOrderCode + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", LastModificationTime='" + LastModificationTime + '\'' +
                ", LastModifiedByUserId='" + LastModifiedByUserId + '\'' +
                ", DeliveryTypeName='" + DeliveryTypeName + '\'' +
                ", Status='" + Status + '\'' +
                ", OrderTypeName='" + OrderTypeName + '\'' +
                ", MemberName='" + MemberName + '\'' +
                ", ShopCode='" + ShopCode + '\'' +
                ", ShopOwnerMemberName='" + ShopOwnerMemberName + '\'' +
                ", ConsigneeTypeName='" + ConsigneeTypeName + '\'' +
                ", RollBackDate='" + RollBackDate + '\'' +
                ", PayerMemberCode='" + PayerMemberCode + '\'' +
                ", PayedAmountByEC='" + PayedAmountByEC + '\'' +
                ", PayedAmountByPersonalBonus='" + PayedAmountByPersonalBonus + '\'' +
                ", PayerMemberName='" + PayerMemberName + '\'' +
                ", DeliveryDate='" + DeliveryDate + '\'' +
                ", IsExchange='" + IsExchange + '\'' +
                ", ExchangeCode='" + ExchangeCode + '\'' +
                ", Discount='" + Discount + '\'' +
                '}';
    }
}
