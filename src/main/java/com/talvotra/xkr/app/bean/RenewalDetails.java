/*
 * Holds one product line of a renewal: linking ids, product identity and description, per-unit
 * price and PV, quantity, list prices and images. All 18 fields are Strings starting empty. Values
 * come in through the positional constructor or setters, and getters return them unchanged.
 * Nothing here multiplies quantity by unit price or PV, so this class produces no line total.
 */
package com.talvotra.xkr.app.bean;

/**
 * 续费单商品实体类
 */
public class RenewalDetails {
    /** 续费单商品Id */
    String RenewalDetailId= "";
    /** 续费单Id */
    String RenewalId= "";
    /** 商品代码 */
    String ProductCode = "";
    /** 商品价格 */
    String UnitPrice = "";
    /** 商品pv */
    String UnitPV = "";
    /** 商品数量 */
    String Qty = "";
    /** 商品名称 */
    String ProductName = "";
    /** 商品中文名字 */
    String ProductChineseName = "";
    /** 商品规格 */
    String Specification = "";
    /** 商品颜色 */
    String Color = "";
    /** 品牌名称 */
    String Brand ="";
    /** 商品单位 */
    String Unit = "";
    /** 市场价 */
    String Price = "";
    /** 商品pv */
    String PV = "";
    /** 商品原价 */
    String DiscountPrice = "";
    /** 发货商代码 */
    String ProviderCode = "";
    /** 商品大图 */
    String Image = "";
    /** 商品小图 */
    String ThumbImage = "";

    /**
     * Leaves all 18 fields as empty strings.
     */
    public RenewalDetails() {
    }

    /**
     * Assigns the 18 arguments to fields in declared order without checks. Since all are Strings,
     * swapping unitPrice and price, or unitPV and PV, still compiles and stores each value in the
     * other's field.
     */
    public RenewalDetails(String renewalDetailId, String renewalId, String productCode, String unitPrice, String unitPV, String qty, String productName, String productChineseName, String specification, String color, String brand, String unit, String price, String PV, String discountPrice, String providerCode, String image, String thumbImage) {
        RenewalDetailId = renewalDetailId;
        RenewalId = renewalId;
        ProductCode = productCode;
        UnitPrice = unitPrice;
        UnitPV = unitPV;
        Qty = qty;
        ProductName = productName;
        ProductChineseName = productChineseName;
        Specification = specification;
        Color = color;
        Brand = brand;
        Unit = unit;
        Price = price;
        // this is needed because the parameter PV shadows the field of the same name; the other
        // parameters differ in case and need no qualifier.
        this.PV = PV;
        DiscountPrice = discountPrice;
        ProviderCode = providerCode;
        Image = image;
        ThumbImage = thumbImage;
    }

    public String getRenewalDetailId() {
        return RenewalDetailId;
    }

    public void setRenewalDetailId(String renewalDetailId) {
        RenewalDetailId = renewalDetailId;
    }

    public String getRenewalId() {
        return RenewalId;
    }

    public void setRenewalId(String renewalId) {
        RenewalId = renewalId;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    /**
     * UnitPrice and Price are separate fields with no rule tying them, and both come back as
     * unparsed text.
     */
    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    /**
     * UnitPV and PV are likewise independent strings.
     */
    public String getUnitPV() {
        return UnitPV;
    }

    public void setUnitPV(String unitPV) {
        UnitPV = unitPV;
    }

    /**
     * Qty is text, not a number, so a caller computing a line total must parse it. For example,
     * Qty "3" and UnitPrice "20" stay strings here and only give 60 once the caller converts both.
     */
    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    /**
     * ProductName and ProductChineseName are filled separately; neither falls back to the other.
     */
    public String getProductChineseName() {
        return ProductChineseName;
    }

    public void setProductChineseName(String productChineseName) {
        ProductChineseName = productChineseName;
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

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPV() {
        return PV;
    }

    /**
     * Uses this for the same shadowing reason as the constructor.
     */
    public void setPV(String PV) {
        this.PV = PV;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getProviderCode() {
        return ProviderCode;
    }

    public void setProviderCode(String providerCode) {
        ProviderCode = providerCode;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Image and ThumbImage are independent; an empty ThumbImage is not filled from Image.
     */
    public String getThumbImage() {
        return ThumbImage;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }

    /**
     * Prints all 18 fields in declared order between single quotes, without escaping; a null field
     * shows as null.
     */
    @Override
    public String toString() {
        return "RenewalDetails{" +
                "RenewalDetailId='" + RenewalDetailId + '\'' +
                ", RenewalId='" + RenewalId + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", UnitPrice='" + UnitPrice + '\'' +
                ", UnitPV='" + UnitPV + '\'' +
                ", Qty='" + Qty + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ProductChineseName='" + ProductChineseName + '\'' +
                ", Specification='" + Specification + '\'' +
                ", Color='" + Color + '\'' +
                ", Brand='" + Brand + '\'' +
                ", Unit='" + Unit + '\'' +
                ", Price='" + Price + '\'' +
                ", PV='" + PV + '\'' +
                ", DiscountPrice='" + DiscountPrice + '\'' +
                ", ProviderCode='" + ProviderCode + '\'' +
                ", Image='" + Image + '\'' +
                ", ThumbImage='" + ThumbImage + '\'' +
                '}';
    }
}
