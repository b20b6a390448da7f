/*
 * Single callback an implementer provides so a caller can refresh a total price.
 */
package com.talvotra.xkr.app.listener;

public interface CartSumPriceListener {
    public void updateTotalPrice();
}
