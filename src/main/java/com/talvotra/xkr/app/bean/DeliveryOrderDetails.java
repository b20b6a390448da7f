/*
 * One line of a delivery order. All values are strings, so a numeric JSON quantity such as 3
 * arrives as "3".
 */
package com.talvotra.xkr.app.bean;

/**
 * 发货单明细
 */
public class DeliveryOrderDetails {

    private String Image;
    private String ProductName;
    private String Qty;

    public String getImage() {
        return Image;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getQty() {
        return Qty;
    }
}
