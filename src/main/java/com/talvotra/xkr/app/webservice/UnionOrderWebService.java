/*
 * Fetches one page of orders filtered by code, consignee, remark, status and date range. The
 * filters and the default page size go into a string map posted through the shared Rest instance,
 * and the Result is logged with its response text and returned unchanged.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnionOrderWebService extends BaseWebService{
	
	private static final Logger logger = LoggerFactory.getLogger(UnionOrderWebService.class);
	public static final String QueryOrderList = op(UnionOrderWebService.class,"QueryOrderList");
	public Result doQueryOrderList(String orderCode, String consignee, String remark,
								   String orderStatus, String startDate, String endDate,
								   String currentPageIndex) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("orderCode", orderCode);
		param.put("consignee", consignee);
		param.put("remark", remark);
		param.put("orderStatus", orderStatus);
		param.put("startDate", startDate);
		param.put("endDate", endDate);
		// The caller picks only the page index; the page size always comes from
		// getDefaultPageSize().
		param.put("pageSize", String.valueOf(getDefaultPageSize()));
		param.put("currentPageIndex", currentPageIndex);
		Result result=Rest.getInstance().post(service(QueryOrderList), param);
		logger.info("doQueryOrderList Result=" + result.getResult() + ";message=" + result.getMessage()
				+ ";ResponseText=" + result.getResponseText());
		return result;
	}

}
