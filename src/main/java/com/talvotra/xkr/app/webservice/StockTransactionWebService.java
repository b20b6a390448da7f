/*
 * Client for the paged stock transaction listing. doQuery puts the type filter, date range,
 * requested page and default page size into a string map and posts it through the shared Rest
 * instance. It logs the result code, message and response text and returns the Result unchanged.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StockTransactionWebService extends BaseWebService{

	private static final Logger logger = LoggerFactory.getLogger(StockTransactionWebService.class);
	/**
	 * Shares the name Query with StockOrderWebService but is built with this class.
	 */
	public static final String Query = op(StockTransactionWebService.class,"Query");

	public Result doQuery(String transactionType, String currentPageIndex, String startDate, String endDate){
		Map<String,String> param=new HashMap<String,String>();
		param.put("transactionType", transactionType);
		param.put("pageSize", String.valueOf(getDefaultPageSize()));
		param.put("currentPageIndex", currentPageIndex);
		param.put("startDate", startDate);
		param.put("endDate", endDate);
		Result result = Rest.getInstance().post(service(Query), param);
		logger.info("doQuery Result=" + result.getResult() + ";message=" + result.getMessage()
				+";ResponseText=" + result.getResponseText());
		return result;
	}
}
