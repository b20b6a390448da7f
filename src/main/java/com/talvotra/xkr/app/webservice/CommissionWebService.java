/*
 * Client for commission queries: a paged list of the member's own earnings over a date range, and
 * four detail lookups. Each detail lookup posts only a periodId to its own operation. Every method
 * builds a string map, posts it through the shared Rest client, logs the Result's code and
 * message, and returns the Result. The four detail methods are identical apart from the operation
 * key and the log text.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 真拓业务
 */
public class CommissionWebService extends BaseWebService {
	private static final Logger logger = LoggerFactory.getLogger(CommissionWebService.class);
	
	public static final String Query = op(CommissionWebService.class, "Query");
	public static final String QueryDualDotBonusDetail = op(CommissionWebService.class, "QueryDualDotBonusDetail");
    public static final String QueryLeaderBonusDetail = op(CommissionWebService.class, "QueryLeaderBonusDetail");
    public static final String QueryOrderSubsidyDetail = op(CommissionWebService.class, "QueryOrderSubsidyDetail");
    public static final String QueryShopSubsidyDetail = op(CommissionWebService.class, "QueryShopSubsidyDetail");
	
	/**
	 * 查询自己拿过的真拓
	 */
	public Result doQuery( String startDate, String endDate, String currentPageIndex) {
		// Dates and page index are sent as given; the page size comes from the base class.
		Map<String, String> params = new HashMap<String, String>();
		params.put("startDate", startDate); // 开始日期
		params.put("endDate", endDate); // 结束日期
		params.put("pageSize", String.valueOf(getDefaultPageSize())); // 每页大小
		params.put("currentPageIndex", currentPageIndex); // 当前页码
		Result result = Rest.getInstance().post(service(Query), params);
		logger.info("doQuery Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * The period id is passed unchanged as the only parameter.
	 */
	public Result doQueryDualDotBonusDetail(String periodId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("periodId", periodId);
        Result result = Rest.getInstance().post(service(QueryDualDotBonusDetail), params);
        logger.info("doQueryDualDotBonusDetail Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
	
	/**
	 * Same request shape as the dual-dot detail, sent to a different operation.
	 */
	public Result doQueryLeaderBonusDetail(String periodId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("periodId", periodId);
        Result result = Rest.getInstance().post(service(QueryLeaderBonusDetail), params);
        logger.info("doQueryLeaderBonusDetail Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
	
	/**
	 * Same single periodId parameter, sent to the order subsidy detail operation.
	 */
	public Result doQueryOrderSubsidyDetail(String periodId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("periodId", periodId);
        Result result = Rest.getInstance().post(service(QueryOrderSubsidyDetail), params);
        logger.info("doQueryOrderSubsidyDetail Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
	
	/**
	 * Same single periodId parameter, sent to the shop subsidy detail operation.
	 */
	public Result doQueryShopSubsidyDetail(String periodId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("periodId", periodId);
        Result result = Rest.getInstance().post(service(QueryShopSubsidyDetail), params);
        logger.info("doQueryShopSubsidyDetail Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
}
