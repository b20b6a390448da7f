/*
 * Fetches PV records for a date range. Both dates go into a new map as given and are posted via
 * Rest.getInstance() to the target for QueryPVRecord; the Result is then logged and returned.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PVRecordWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory.getLogger(PVRecordWebService.class);

	public static final String QueryPVRecord = op(PVRecordWebService.class, "QueryPVRecord");

	public Result doQueryPVRecord(String startDate, String endDate) {
		Map<String, String> params = new HashMap<String, String>();
		// Dates are sent as the caller's strings with no parsing or order check, so a start after
		// the end reaches the server unchanged.
		params.put("startDate", startDate);
		params.put("endDate", endDate);

		Result result = Rest.getInstance().post(service(QueryPVRecord), params);
		logger.info("doQueryPVRecord Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
}
