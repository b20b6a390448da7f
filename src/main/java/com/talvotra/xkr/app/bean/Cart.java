/*
 * Holds a shopping cart: a list of Products plus totals for price, PV and item count. The
 * constructor and setters store these totals as given without recomputing them from the list, so
 * callers must keep them in step. The static NAME is shared by all instances, can be changed
 * through setNAME, and is not part of the serialized state.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Cart implements Serializable{

    public static String NAME = "CART";

    double totalPrice = 0;
    double totalPV = 0;
    int totalProductCount = 0;
    /**
     * Starts as an empty list; serializing a non-empty cart requires every element to be
     * Serializable.
     */
    List<Products> cartItemList = new ArrayList<>();

    public Cart() {
    }

    public Cart( double totalPrice, double totalPV, int totalProductCount, List<Products> cartItemList) {
        this.totalPrice = totalPrice;
        this.totalPV = totalPV;
        this.totalProductCount = totalProductCount;
        // Stores the caller's list reference itself, so later changes to that list show up in this
        // cart and in getCartItemList.
        this.cartItemList = cartItemList;
    }

    public static String getNAME() {
        return NAME;
    }

    public static void setNAME(String NAME) {
        Cart.NAME = NAME;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalPV() {
        return totalPV;
    }

    public void setTotalPV(double totalPV) {
        this.totalPV = totalPV;
    }

    public int getTotalProductCount() {
        return totalProductCount;
    }

    public void setTotalProductCount(int totalProductCount) {
        this.totalProductCount = totalProductCount;
    }

    public List<Products> getCartItemList() {
        return cartItemList;
    }

    public void setCartItemList(List<Products> cartItemList) {
        this.cartItemList = cartItemList;
    }
}
