/*
 * Holds one delivery order as a flat set of private text fields: order header, consignee and
 * address, amounts and quantities, logistics, warehouse, audit and print state, creator and
 * modifier data, and member and shop references. Each field has one getter and one setter that
 * pass the value through unchanged. There is no explicit constructor, initializer, toString or
 * Serializable marker, so a new instance has every field null and callers must set whatever they
 * later read.
 */
package com.talvotra.xkr.app.bean;

public class DeliveryOrders {
    /**
     * No field has an initializer, so each getter returns null until its setter runs; the sibling
     * beans differ here because they default to empty strings.
     */
    private String DeliveryOrderId; // --出货单Id
    private String DeliveryOrderCode; // --出货单编码
    private String Consignee; // --收货人
    private String Phone; // --电话
    private String ConsigneeAddress; // --收货地址
    private String PostalCode; // --邮编
    /**
     * OrderCodes is one string for all the linked order codes; this class does no splitting or
     * joining, so the delimiter is whatever the caller writes.
     */
    private String OrderCodes; // --关联的订单编码
    private String OrderType; // --订单类型
    /**
     * Code and display-name pairs such as OrderType and OrderTypeName are set independently;
     * nothing here looks one up from the other or checks that they match.
     */
    private String OrderTypeName; // --订单类型名称
    /**
     * Money, PV, fee and count values are held as text, so any arithmetic needs parsing by the
     * caller, which must also handle an empty or null value.
     */
    private String ProductAmount; // --商品总货款
    private String ProductPV; // --商品总PV
    private String ExpressCompany; // --物流公司
    private String ExpressSerialCode; // --物流单号
    private String ExpressFee; // --物流费用
    /**
     * Dates and times are unparsed strings; no format is checked, and no order is enforced among
     * the creation, audit, delivery and modification times.
     */
    private String DeliveryDate; // --发货日期
    private String Remark; // --备注
    private String WarehouseCode; // --仓库编码
    /**
     * Flag fields such as IsAudited, IsValid and IsPrint are strings, not booleans; callers decide
     * which values they accept.
     */
    private String IsAudited; // --是否已审核
    private String IsValid; // --是否有效
    private String CreatedByUserId;// --创建人Id
    private String CreationTime;// --创建时间
    private String LastModifiedByUserId;// --最后更新人Id
    private String LastModificationTime;// --最后更新时间
    private String Status;// --状态
    /**
     * WarehouseName is kept apart from WarehouseCode and is not derived from it.
     */
    private String WarehouseName; // --仓库名称
    private String ExportStatus; // --导出状态
    private String MemberCode; // --会员编码
    private String DeliveryOrderType; // --出库单类型
    private String DeliveryOrderTypeName; // --出库单类型名称
    private String ShopCode; // --店铺编码
    private String MemberName; // --会员名称
    private String ShopOwnerMemberName; // --店主会员名称
    private String DeliveryFeeTypeName; // --物流方式
    private String IsPrint; // --是否已打印
    private String EMSPackageCount; // --EMS已打包数量
    /**
     * TotalQty is stored as given and not computed from anything in this class.
     */
    private String TotalQty; // --订单商品总件数
    private String Auditor; // --审核人名称
    private String AuditedDate; // --审核时间
    private String Creator; // --创建人名称
    private String Modificator; // --最后一次修改人名称

    /**
     * Province, City, County and Address are separate from ConsigneeAddress. Nothing here builds
     * the full address from these parts or splits it back, so callers that change one must update
     * the other themselves.
     */
    private String Province;
    private String City;
    private String County;
    private String Address;
    /**
     * IsModified is a text flag with no link to LastModificationTime or LastModifiedByUserId.
     */
    private String IsModified; //-- 是否已经修改

    public String getDeliveryOrderId() {
        return DeliveryOrderId;
    }

    /**
     * Most setters use a lower-camel parameter name that differs from the capitalized field name,
     * so the bare field name on the left already refers to the field.
     */
    public void setDeliveryOrderId(String deliveryOrderId) {
        DeliveryOrderId = deliveryOrderId;
    }

    public String getDeliveryOrderCode() {
        return DeliveryOrderCode;
    }

    public void setDeliveryOrderCode(String deliveryOrderCode) {
        DeliveryOrderCode = deliveryOrderCode;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getConsigneeAddress() {
        return ConsigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        ConsigneeAddress = consigneeAddress;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public String getOrderCodes() {
        return OrderCodes;
    }

    public void setOrderCodes(String orderCodes) {
        OrderCodes = orderCodes;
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

    public String getExpressCompany() {
        return ExpressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        ExpressCompany = expressCompany;
    }

    public String getExpressSerialCode() {
        return ExpressSerialCode;
    }

    /**
     * ExpressSerialCode and ExpressCompany are independent; a serial code is stored even when no
     * company has been set.
     */
    public void setExpressSerialCode(String expressSerialCode) {
        ExpressSerialCode = expressSerialCode;
    }

    public String getExpressFee() {
        return ExpressFee;
    }

    public void setExpressFee(String expressFee) {
        ExpressFee = expressFee;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getWarehouseCode() {
        return WarehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        WarehouseCode = warehouseCode;
    }

    public String getIsAudited() {
        return IsAudited;
    }

    public void setIsAudited(String isAudited) {
        IsAudited = isAudited;
    }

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

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getLastModifiedByUserId() {
        return LastModifiedByUserId;
    }

    public void setLastModifiedByUserId(String lastModifiedByUserId) {
        LastModifiedByUserId = lastModifiedByUserId;
    }

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(String lastModificationTime) {
        LastModificationTime = lastModificationTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }

    public String getExportStatus() {
        return ExportStatus;
    }

    /**
     * ExportStatus is free text with no transition rules, and any value replaces the previous one.
     */
    public void setExportStatus(String exportStatus) {
        ExportStatus = exportStatus;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getDeliveryOrderType() {
        return DeliveryOrderType;
    }

    public void setDeliveryOrderType(String deliveryOrderType) {
        DeliveryOrderType = deliveryOrderType;
    }

    public String getDeliveryOrderTypeName() {
        return DeliveryOrderTypeName;
    }

    public void setDeliveryOrderTypeName(String deliveryOrderTypeName) {
        DeliveryOrderTypeName = deliveryOrderTypeName;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    /**
     * MemberName and ShopOwnerMemberName are separate names; nothing here resolves them from
     * MemberCode or ShopCode.
     */
    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getShopOwnerMemberName() {
        return ShopOwnerMemberName;
    }

    public void setShopOwnerMemberName(String shopOwnerMemberName) {
        ShopOwnerMemberName = shopOwnerMemberName;
    }

    public String getDeliveryFeeTypeName() {
        return DeliveryFeeTypeName;
    }

    public void setDeliveryFeeTypeName(String deliveryFeeTypeName) {
        DeliveryFeeTypeName = deliveryFeeTypeName;
    }

    public String getIsPrint() {
        return IsPrint;
    }

    public void setIsPrint(String isPrint) {
        IsPrint = isPrint;
    }

    public String getEMSPackageCount() {
        return EMSPackageCount;
    }

    /**
     * The parameter has the same name as the field, so the this prefix is what makes the
     * assignment reach the field. Without it the setter would assign the parameter to itself and
     * the field would stay null.
     */
    public void setEMSPackageCount(String EMSPackageCount) {
        this.EMSPackageCount = EMSPackageCount;
    }

    public String getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(String totalQty) {
        TotalQty = totalQty;
    }

    public String getAuditor() {
        return Auditor;
    }

    public void setAuditor(String auditor) {
        Auditor = auditor;
    }

    public String getAuditedDate() {
        return AuditedDate;
    }

    public void setAuditedDate(String auditedDate) {
        AuditedDate = auditedDate;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String creator) {
        Creator = creator;
    }

    public String getModificator() {
        return Modificator;
    }

    public void setModificator(String modificator) {
        Modificator = modificator;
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

    public String getIsModified() {
        return IsModified;
    }

    /**
     * This setter has the same shadowing as setEMSPackageCount: the parameter is named IsModified
     * exactly like the field, so this is required for the write to land.
     */
    public void setIsModified(String IsModified) {
        this.IsModified = IsModified;
    }
}
