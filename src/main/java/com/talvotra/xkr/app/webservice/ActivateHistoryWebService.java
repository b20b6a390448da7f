/*
 * Fetches one page of activation order history. It puts the default page size and the caller's
 * page index into a form map, posts it through the shared Rest client, logs the result code and
 * message, and returns the Result unchanged.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 激活历史相关业务
 */
public class ActivateHistoryWebService extends BaseWebService {
	
	private static final Logger logger = LoggerFactory.getLogger(ActivateHistoryWebService.class);

	/**
	 * Operation key that service() turns into the target passed to post.
	 */
	public static final String QueryActivateHistoryRecord = op(ActivateHistoryWebService.class, "QueryActivateHistoryRecord");

	/**
	 * 查询激活订单记录
	 */
	public Result doQueryActivateHistoryRecord(String currentPageIndex) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageSize", String.valueOf(getDefaultPageSize())); // 每页大小
		// The page index is passed through as given; it is not parsed or checked here.
		params.put("currentPageIndex", currentPageIndex); // 当前页码
		
		Result result = Rest.getInstance().post(service(QueryActivateHistoryRecord), params);

        logger.info("doQueryActivateHistoryRecord Result=" + result.getResult() + ";message=" + result.getMessage());

		return result;
	}
    
}
