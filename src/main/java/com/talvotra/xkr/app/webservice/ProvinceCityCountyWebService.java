/*
 * Reads the province, city and county lists from the server: all provinces, the cities of one
 * province, the counties of one city, and all counties. The two unfiltered lists are fetched with
 * get and a null map, the filtered ones with post and a one-entry map. Each Result is logged and
 * returned unchanged. The filtered calls need a province or city id from an earlier reply or
 * elsewhere, and nothing here checks it.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProvinceCityCountyWebService extends BaseWebService {
	private static final Logger logger = LoggerFactory.getLogger(ProvinceCityCountyWebService.class);

	public static final String QueryProvince = op(ProvinceCityCountyWebService.class, "QueryProvince");
	public static final String QueryCityByProvince = op(ProvinceCityCountyWebService.class, "QueryCityByProvince");
	public static final String QueryCountyByCity = op(ProvinceCityCountyWebService.class, "QueryCountyByCity");
	public static final String QueryCounty = op(ProvinceCityCountyWebService.class, "QueryCounty");

	public Result doQueryProvince() {
		Map<String, String> params = null;
		Result result = Rest.getInstance().get(service(QueryProvince), params);
		logger.info("doQueryProvince Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doQueryCityByProvince(String provinceId) {
		Map<String, String> params = new HashMap<String, String>();
		// The id is sent as given, and a null id is stored as a null value.
		params.put("provinceId", provinceId);

		Result result = Rest.getInstance().post(service(QueryCityByProvince), params);
		logger.info("doQueryCityByProvince Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doQueryCountyByCity(String cityId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cityId", cityId);

		Result result = Rest.getInstance().post(service(QueryCountyByCity), params);
		logger.info("doQueryCountyByCity Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doQueryCounty() {
		// Unlike doQueryCountyByCity, this sends no city filter at all.
		Map<String, String> params = null;
		Result result = Rest.getInstance().get(service(QueryCounty), params);
		logger.info("doQueryCounty Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

}
