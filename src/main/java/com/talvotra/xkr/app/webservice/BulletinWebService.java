/*
 * Client for public notices: a paged search by keyword and date range, and fetching one notice by
 * id. Both use post with string parameters through the shared Rest client, log the Result's code
 * and message, and return it.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 公共公告相关业务
 */
public class BulletinWebService extends BaseWebService {
	
	private static final Logger logger = LoggerFactory.getLogger(BulletinWebService.class);

	public static final String QueryBulletins = op(BulletinWebService.class, "QueryBulletins");
	public static final String GetBulletin = op(BulletinWebService.class, "GetBulletin");

	/**
	 * 查询
	 */
	public Result doQueryBulletins(String keyword, String beginDate, String endDate, String currentPageIndex) {
		// Filters are passed unchanged, and null values go into the map as they are.
		Map<String, String> params = new HashMap<String, String>();
		params.put("keyword", keyword); // 关键词
		params.put("beginDate", beginDate); // 开始日期
		params.put("endDate", endDate); // 结束日期
		// The page size comes from the base class, so only the page index varies per call.
		params.put("pageSize", String.valueOf(getDefaultPageSize())); // 每页大小
		params.put("currentPageIndex", currentPageIndex); // 当前页码
		Result result = Rest.getInstance().post(service(QueryBulletins), params);
        logger.info("doQueryBulletins Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * 根据公告编号获取公告具体内容
	 */
	public Result doGetBulletin(String bulletinId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("bulletinId", bulletinId); // 公告ID
		Result result = Rest.getInstance().post(service(GetBulletin), params);
        logger.info("doGetBulletin Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	


    
}
