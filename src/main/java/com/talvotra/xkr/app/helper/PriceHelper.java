/*
 * Totals a product list: each product's text price or PV field is trimmed, parsed as a double and
 * multiplied by its count. The four methods differ only in the field they read. An empty list
 * gives 0.
 */
package com.talvotra.xkr.app.helper;

import com.talvotra.xkr.app.bean.Products;

import java.util.List;

public class PriceHelper {
	public static double doSumPrice(List<Products> productlist) {
		double TotalPrice = 0;
		for (Products p : productlist) {
			// A "12.50" price with count 3 adds 37.5. An empty or non-numeric string makes
			// parseDouble throw NumberFormatException, and a null field makes trim throw.
			double price = Double.parseDouble(p.getDiscountPrice()
					.trim()) * p.getProductCount();
			TotalPrice += price;
		}
		return TotalPrice;
	}

	public static double doSumPV(List<Products> productlist) {
		double TotalPV = 0;
		for (Products p : productlist) {
			double pv = Double.parseDouble(p.getPV().trim())
					* p.getProductCount();
			TotalPV += pv;
		}
		return TotalPV;
	}

	public static double doSumFavourablePrice(List<Products> productlist) {
		double TotalPrice = 0;
		for (Products p : productlist) {
			double price = Double.parseDouble(p.getFavourablePrice()
					.trim()) * p.getProductCount();
			TotalPrice += price;
		}
		return TotalPrice;
	}

	public static double doSumFavourablePV(List<Products> productlist) {
		double TotalPV = 0;
		for (Products p : productlist) {
			double pv = Double.parseDouble(p.getFavourablePV().trim())
					* p.getProductCount();
			TotalPV += pv;
		}
		return TotalPV;
	}
}
