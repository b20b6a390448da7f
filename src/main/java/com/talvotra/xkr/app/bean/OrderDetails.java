/*
 * Holds one line of an order as string fields: an OrderId, the product's code, name and
 * description, and its per-unit and quantity values. Fields start as empty strings, so a fresh
 * instance returns "" instead of null. Values passed in are stored as given, with no parsing or
 * arithmetic. It is Serializable but has no toString.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

public class OrderDetails implements Serializable {
    String OrderDetailId="";
    String OrderId="";
    String ProductCode="";
    /**
     * UnitPrice and Price are separate fields, as are UnitPV and PV. Nothing here derives one from
     * the other or from Qty, so after Qty changes, any total stored here stays as last set.
     */
    String UnitPrice="";
    String UnitPV="";
    /**
     * Qty is text with a default of "", and Integer.parseInt on that default throws
     * NumberFormatException, so parsing code has to allow for the empty case.
     */
    String Qty="";
    String ProductDetailType="";
    String PackageId="";
    String ProductName="";
    String Specification="";
    String Color="";
    String Price="";
    String PV="";
    String Unit="";
    String Image="";

    public OrderDetails() {
    }

    public OrderDetails(String orderDetailId, String orderId, String productCode, String unitPrice, String unitPV, String qty, String productDetailType, String packageId, String productName, String specification, String color, String price, String PV, String unit, String image) {
        OrderDetailId = orderDetailId;
        OrderId = orderId;
        ProductCode = productCode;
        UnitPrice = unitPrice;
        UnitPV = unitPV;
        Qty = qty;
        ProductDetailType = productDetailType;
        PackageId = packageId;
        ProductName = productName;
        Specification = specification;
        Color = color;
        Price = price;
        // The parameter PV has the same name as the field, so this is required here: a bare PV =
        // PV would assign the parameter to itself and leave the field at "".
        this.PV = PV;
        Unit = unit;
        Image = image;
    }

    public String getOrderDetailId() {
        return OrderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        OrderDetailId = orderDetailId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getUnitPV() {
        return UnitPV;
    }

    public void setUnitPV(String unitPV) {
        UnitPV = unitPV;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getProductDetailType() {
        return ProductDetailType;
    }

    public void setProductDetailType(String productDetailType) {
        ProductDetailType = productDetailType;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPV() {
        return PV;
    }

    public void setPV(String PV) {
        // The same shadowing applies as in the constructor: without this, the setter would not
        // change the field.
        this.PV = PV;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
