/*
 * Holds one product record with ordering state: catalogue data, prices, PV, stock levels, audit
 * fields, the chosen quantity and whether the item is selected. Every catalogue value is kept as
 * text and starts as an empty string, while the quantity is an int starting at 0 and the selection
 * flag starts true. Values arrive either through the all-argument constructor or through the
 * no-argument constructor followed by setters. Each getter returns exactly what was last stored,
 * with no parsing or checks. The class is Serializable, so a whole instance can go through Java
 * object serialization.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

/**
 * 订货实体类
 */
public class Products implements Serializable {

    /** 商品Id  */
    String ProductId = "";
    /** 商品名称  */
    String ProductName = "";
    /** 商品代码  */
    String ProductCode ="";
    /** 商品价格  */
    String Price = "";
    /** 商品大图  */
    String Image ="";
    /** 商品规格  */
    String Specification = "";
    /** 商品颜色  */
    String Color ="";
    /** 商品原价 */
    String DiscountPrice ="";
    /** 商品发货价  */
    String PurchasePrice = "";
    /** PV */
    String PV = "";
    /** 订货多出获得的PV描述  */
    String OrderType = "";
    /** 品牌名称  */
    String Brand = "";
    /** 描述  */
    String Description = "";
    /** 商品类别  */
    String ProductCategory = "";
    /** 商品类别id  */
    String ProductCategoryId = "";
    /** 商品状态  */
    String Status = "";
    /** 库存预警  */
    String QtyWarning = "";
    /** 可用库存预警  */
    String AvailableQtyWarning ="";
    /** 可用数量  */
    String AvailableQty = "";
    /** 商品单位  */
    String Unit ="";
    /** 商品小图  */
    String ThumbImage = "";
    /** 创建时间  */
    String CreationTime = "";
    /** 创建用户Id  */
    String CreatedByUserId = "";
    /** 最后一次修改用户Id  */
    String LastModifiedByUserId = "";
    /** 最后一次修改时间  */
    String LastModificationTime = "";
    /** 是否审核  */
    String IsAudited = "";
    /** 审核时间  */
    String AuditedDate ="";
    /** 审核用户Id  */
    String AuditedByUserId ="";
    /** 位置  */
    String PositionIndex ="";
    /** 状态  */
    String StatusName = "";
    /** 重量  */
    String Weight = "";
    /** 运费  */
    String FreightId = "";
    /** 包装  */
    String ProductPackageType = "";

    /** 商品数量  */
    int ProductCount ;
    //下采购单 产品选择
    boolean selected = true;
    //商品优惠价
    String FavourablePrice = "";
    //商品优惠的总PV值
    String FavourablePV = "";
    //该产品是否是套装
    String IsPresented = "";

    /**
     * Leaves every String field at its empty-string default, ProductCount at 0 and selected at
     * true, so an untouched instance reads and prints as empty text rather than null.
     */
    public Products() {
    }

    /**
     * Copies all 38 arguments straight into fields by position with no checks. The parameter order
     * is not the field order: favourablePrice, favourablePV and isPresented come before
     * productCount and selected. Because nearly every parameter is a String, swapped arguments
     * still compile. A null argument replaces the empty-string default, so the matching getter
     * then returns null.
     */
    public Products(String productId, String productName, String productCode, String price, String image, String specification, String color, String discountPrice, String purchasePrice, String PV, String orderType, String brand, String description, String productCategory, String productCategoryId, String status, String qtyWarning, String availableQtyWarning, String availableQty, String unit, String thumbImage, String creationTime, String createdByUserId, String lastModifiedByUserId, String lastModificationTime, String isAudited, String auditedDate, String auditedByUserId, String positionIndex, String statusName, String weight, String freightId, String productPackageType, String favourablePrice, String favourablePV, String isPresented, int productCount, boolean selected) {
        ProductId = productId;
        ProductName = productName;
        ProductCode = productCode;
        Price = price;
        Image = image;
        Specification = specification;
        Color = color;
        DiscountPrice = discountPrice;
        PurchasePrice = purchasePrice;
        // The parameter PV has the same name as the field, so the this qualifier is what makes
        // this line store into the field; the other assignments need none because their parameter
        // names differ in case.
        this.PV = PV;
        OrderType = orderType;
        Brand = brand;
        Description = description;
        ProductCategory = productCategory;
        ProductCategoryId = productCategoryId;
        Status = status;
        QtyWarning = qtyWarning;
        AvailableQtyWarning = availableQtyWarning;
        AvailableQty = availableQty;
        Unit = unit;
        ThumbImage = thumbImage;
        CreationTime = creationTime;
        CreatedByUserId = createdByUserId;
        LastModifiedByUserId = lastModifiedByUserId;
        LastModificationTime = lastModificationTime;
        IsAudited = isAudited;
        AuditedDate = auditedDate;
        AuditedByUserId = auditedByUserId;
        PositionIndex = positionIndex;
        StatusName = statusName;
        Weight = weight;
        FreightId = freightId;
        ProductPackageType = productPackageType;
        FavourablePrice = favourablePrice;
        FavourablePV = favourablePV;
        IsPresented = isPresented;
        // Taken as given: zero or negative counts are stored unchanged.
        ProductCount = productCount;
        // Same shadowing as with PV: without this, the parameter would be assigned to itself and
        // the field would keep its true default.
        this.selected = selected;
    }

    public String getProductId() {
        return ProductId;
    }

    /**
     * Like every setter here, this stores the argument without a null check, so setProductId(null)
     * makes getProductId return null rather than the empty default.
     */
    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    /**
     * Returns the price as stored text and parses nothing. A caller that needs arithmetic must
     * convert it and handle an empty string, which is what a fresh instance holds.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    /**
     * Image and ThumbImage are separate strings; neither is filled from the other.
     */
    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    /**
     * DiscountPrice, Price, PurchasePrice and FavourablePrice are independent fields; no method
     * keeps any relation between them.
     */
    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    /**
     * PV comes back as raw text like every other catalogue value; FavourablePV is a separate field
     * and is not derived from it.
     */
    public String getPV() {
        return PV;
    }

    public void setPV(String PV) {
        this.PV = PV;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getProductCategory() {
        return ProductCategory;
    }

    public void setProductCategory(String productCategory) {
        ProductCategory = productCategory;
    }

    public String getProductCategoryId() {
        return ProductCategoryId;
    }

    public void setProductCategoryId(String productCategoryId) {
        ProductCategoryId = productCategoryId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getQtyWarning() {
        return QtyWarning;
    }

    public void setQtyWarning(String qtyWarning) {
        QtyWarning = qtyWarning;
    }

    public String getAvailableQtyWarning() {
        return AvailableQtyWarning;
    }

    public void setAvailableQtyWarning(String availableQtyWarning) {
        AvailableQtyWarning = availableQtyWarning;
    }

    /**
     * AvailableQty is text while ProductCount is an int, and nothing in this class compares the
     * two, so a count above the available quantity is not prevented here.
     */
    public String getAvailableQty() {
        return AvailableQty;
    }

    public void setAvailableQty(String availableQty) {
        AvailableQty = availableQty;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getThumbImage() {
        return ThumbImage;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }

    /**
     * CreationTime, LastModificationTime and AuditedDate are kept as text in whatever format was
     * stored; no date parsing happens here.
     */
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

    /**
     * IsAudited is a String flag, not a boolean; whatever text was stored is returned as is.
     */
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

    public String getAuditedByUserId() {
        return AuditedByUserId;
    }

    public void setAuditedByUserId(String auditedByUserId) {
        AuditedByUserId = auditedByUserId;
    }

    public String getPositionIndex() {
        return PositionIndex;
    }

    public void setPositionIndex(String positionIndex) {
        PositionIndex = positionIndex;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getFreightId() {
        return FreightId;
    }

    public void setFreightId(String freightId) {
        FreightId = freightId;
    }

    public String getProductPackageType() {
        return ProductPackageType;
    }

    public void setProductPackageType(String productPackageType) {
        ProductPackageType = productPackageType;
    }

    /**
     * Returns 0 for an instance made with the no-argument constructor until setProductCount is
     * called.
     */
    public  int getProductCount() {

        return ProductCount;
    }

    /**
     * No range check: setProductCount(-3) stores -3.
     */
    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }

    /**
     * Defaults to true, so a product counts as selected unless setSelected(false) or the
     * constructor argument turns it off.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFavourablePrice() {
        return FavourablePrice;
    }

    public void setFavourablePrice(String favourablePrice) {
        FavourablePrice = favourablePrice;
    }

    public String getFavourablePV() {
        return FavourablePV;
    }

    public void setFavourablePV(String favourablePV) {
        FavourablePV = favourablePV;
    }

    /**
     * IsPresented is kept as text; the class does not interpret it.
     */
    public String getIsPresented() {
        return IsPresented;
    }

    public void setIsPresented(String isPresented) {
        IsPresented = isPresented;
    }

    /**
     * Lists every field except FavourablePrice, FavourablePV and IsPresented, so those three never
     * show up in the printed form.
     */
    @Override
    public String toString() {
        // Each String is wrapped in single quotes without escaping, and a null field prints as
        // null inside the quotes. For example, a fresh instance after setProductId("7") begins
        // Products{ProductId='7', ProductName='' and ends ProductCount=0, selected=true}.
        return "Products{" +
                "ProductId='" + ProductId + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", Price='" + Price + '\'' +
                ", Image='" + Image + '\'' +
                ", Specification='" + Specification + '\'' +
                ", Color='" + Color + '\'' +
                ", DiscountPrice='" + DiscountPrice + '\'' +
                ", PurchasePrice='" + PurchasePrice + '\'' +
                ", PV='" + PV + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", Brand='" + Brand + '\'' +
                ", Description='" + Description + '\'' +
                ", ProductCategory='" + ProductCategory + '\'' +
                ", ProductCategoryId='" + ProductCategoryId + '\'' +
                ", Status='" + Status + '\'' +
                ", QtyWarning='" + QtyWarning + '\'' +
                ", AvailableQtyWarning='" + AvailableQtyWarning + '\'' +
                ", AvailableQty='" + AvailableQty + '\'' +
                ", Unit='" + Unit + '\'' +
                ", ThumbImage='" + ThumbImage + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", CreatedByUserId='" + CreatedByUserId + '\'' +
                ", LastModifiedByUserId='" + LastModifiedByUserId + '\'' +
                ", LastModificationTime='" + LastModificationTime + '\'' +
                ", IsAudited='" + IsAudited + '\'' +
                ", AuditedDate='" + AuditedDate + '\'' +
                ", AuditedByUserId='" + AuditedByUserId + '\'' +
                ", PositionIndex='" + PositionIndex + '\'' +
                ", StatusName='" + StatusName + '\'' +
                ", Weight='" + Weight + '\'' +
                ", FreightId='" + FreightId + '\'' +
                ", ProductPackageType='" + ProductPackageType + '\'' +
                ", ProductCount=" + ProductCount +
                ", selected=" + selected +
                '}';
    }
}
