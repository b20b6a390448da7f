/*
 * Fetches products from the server, either one at a time by code or as paged searches with or
 * without an orderType. doGetProductList builds on doGetProduct: it calls it per code and takes
 * the first entry from the content.Products path of each Result. The other methods post a string
 * map through Rest.getInstance(), log the code and message and return the Result.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Products;
import com.talvotra.xkr.app.bean.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory.getLogger(ProductWebService.class);

	public static final String GetProduct = op(ProductWebService.class, "GetProduct");
	public static final String QueryProducts = op(ProductWebService.class, "QueryProducts");
	public static final String QueryProducts2 = op(ProductWebService.class, "QueryProducts2");

	// fetches each product, trying every code up to twice
	public List<Products> doGetProductList(String... productCode) {
		List<Products> list = new ArrayList<Products>();
		// Codes are handled in input order. An empty argument list returns an empty list without
		// any call, while a null array throws in the for-each.
		for (String code : productCode) {
			for (int i = 0; i < 2; i++) {
				Result result = doGetProduct(code);
				List<Products> products = result.getResponseObjectList(Products.class, "content.Products");
				// A code whose two attempts both give null or an empty list is dropped without
				// notice. The returned list can then be shorter than the input, with positions no
				// longer matching codes. For codes A and B where both of B's tries come back
				// empty, three calls are made and the list holds only A's product.
				if (products != null && products.size() > 0) {
					// Only the first product of a reply is kept, even if the reply holds several.
					list.add(products.get(0));
					break;
				}
			}
		}
		return list;
	}

	public Result doGetProduct(String productCode) {
		Map<String, String> params = new HashMap<String, String>();
		// A null code is sent as an empty string rather than as a null value.
		params.put("productCode", productCode == null ? "" : productCode);
		Result result = Rest.getInstance().post(service(GetProduct), params);
		logger.info("doGetProduct Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doQueryProducts(String productName, String productCode, String productCategoryId, String currentPageIndex) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("productName", productName);
		params.put("productCode", productCode);
		params.put("productCategoryId", productCategoryId);
		params.put("pageSize", String.valueOf(getDefaultPageSize()));
		params.put("currentPageIndex", currentPageIndex);

		Result result = Rest.getInstance().post(service(QueryProducts), params);
		logger.info("doQueryProducts Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doQueryProducts2(String productName, String productCode, String productCategoryId, String currentPageIndex, String orderType) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("productName", productName);
		params.put("productCode", productCode);
		params.put("productCategoryId", productCategoryId);
		params.put("pageSize", String.valueOf(getDefaultPageSize()));
		params.put("currentPageIndex", currentPageIndex);
		// Identical to doQueryProducts apart from the QueryProducts2 target and this extra
		// orderType key, which is passed through unchecked.
		params.put("orderType", orderType);

		Result result = Rest.getInstance().post(service(QueryProducts2), params);
		logger.info("doQueryProducts2 Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}


}
