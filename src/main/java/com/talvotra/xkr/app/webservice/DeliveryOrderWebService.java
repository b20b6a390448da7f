/*
 * Wraps four remote delivery-order operations as plain method calls: fetching one order, looking
 * up logistics data, a paged search and an address change. Each operation name is built once, when
 * the class loads, by op from this class and a name. Every method copies its arguments into a
 * fresh string map and sends it with Rest.getInstance().post to the target that service() gives
 * for that name. It then logs the returned code and message and hands the Result back unchanged.
 * The methods keep no mutable state and need no call order.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeliveryOrderWebService extends BaseWebService {
	private static final Logger logger = LoggerFactory.getLogger(DeliveryOrderWebService.class);

	/**
	 * Public, unlike the other three names, so code outside the class can refer to this operation.
	 */
	public static final String GetDeliveryOrder = op(DeliveryOrderWebService.class, "GetDeliveryOrder");

	private static final String GetLogisticInformation = op(DeliveryOrderWebService.class, "GetLogisticInformation");
	private static final String Query = op(DeliveryOrderWebService.class, "Query");
	private static final String UpdateDeliveryOrderAddress = op(DeliveryOrderWebService.class, "UpdateDeliveryOrderAddress");

	public Result doGetDeliveryOrder(String deliveryOrderCode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("deliveryOrderCode", deliveryOrderCode);

		// The Result is logged and returned as is, with no status check here, so callers must read
		// getResult themselves.
		Result result = Rest.getInstance().post(service(GetDeliveryOrder), params);
		logger.info("doGetDeliveryOrder Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doGetLogisticInformation(String logisticName, String logisticNo) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("logisticName", logisticName);
		params.put("logisticNo", logisticNo);
		// logisticName and logisticNo go out together in one request; neither is checked or
		// defaulted.
		Result result = Rest.getInstance().post(service(GetLogisticInformation), params);
		logger.info("doGetLogisticInformation Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doQuery(String deliveryOrderCode, String orderCode, String startDate, String endTime, String currentPageIndex) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("deliveryOrderCode", deliveryOrderCode);
		params.put("orderCode", orderCode);
		params.put("startDate", startDate);
		params.put("endTime", endTime);
		// The page size is not a parameter: it always comes from getDefaultPageSize. Callers
		// choose only which page, through currentPageIndex, which is sent as given.
		params.put("pageSize", String.valueOf(getDefaultPageSize()));
		params.put("currentPageIndex", currentPageIndex);
		Result result = Rest.getInstance().post(service(Query), params);
		logger.info("doQuery Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doUpdateDeliveryOrderAddress(String deliveryOrderCode, String consignee, String phone, String province, String city,
			String county, String address) {
		// Every address field is put into the map whether or not it is null, since HashMap accepts
		// null values. How a missing field reaches the server is then up to Rest.
		Map<String, String> params = new HashMap<String, String>();
		params.put("deliveryOrderCode", deliveryOrderCode);
		params.put("consignee", consignee);
		params.put("phone", phone);
		params.put("province", province);
		params.put("city", city);
		params.put("county", county);
		params.put("address", address);

		Result result = Rest.getInstance().post(service(UpdateDeliveryOrderAddress), params);
		logger.info("doUpdateDeliveryOrderAddress Result=" + result.getResult() + ";message=" + result.getMessage());

		return result;
	}
}
