/*
 * Sends message operations to the server: listing messages by type, reading one, saving a new
 * subject and content, and listing messages addressed to the caller. Each method puts its
 * arguments into a new string map and posts it with Rest.getInstance() to the target service()
 * gives for the matching op constant. It then logs the code and message and returns the Result
 * unchanged.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory.getLogger(MessageWebService.class);

	public static final String Query = op(MessageWebService.class, "Query");
	public static final String GetMessage = op(MessageWebService.class, "GetMessage");
	public static final String Save = op(MessageWebService.class, "Save");
	public static final String QueryMessageToMe = op(MessageWebService.class, "QueryMessageToMe");

	public Result doQuery(String type, String pageIndex) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		// Paging here uses the key pageIndex, not currentPageIndex as in the delivery, product and
		// member searches, so the two must not be swapped when copying code.
		params.put("pageIndex", pageIndex);
		params.put("pageSize", String.valueOf(getDefaultPageSize()));

		Result result = Rest.getInstance().post(service(Query), params);
		logger.info("doQuery Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doGetMessage(String MessageId) {
		Map<String, String> params = new HashMap<String, String>();
		// The key is sent as MessageId with a capital M, unlike every other key in this class.
		params.put("MessageId", MessageId);

		Result result = Rest.getInstance().post(service(GetMessage), params);
		logger.info("doGetMessage Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doSave(String subject, String content) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("subject", subject);
		params.put("content", content);

		Result result = Rest.getInstance().post(service(Save), params);
		logger.info("doSave Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doQueryMessageToMe(String pageIndex) {
		Map<String, String> params = new HashMap<String, String>();
		// Only paging values are sent; there is no type or other filter argument.
		params.put("pageSize", String.valueOf(getDefaultPageSize()));
		params.put("pageIndex", pageIndex);

		Result result = Rest.getInstance().post(service(QueryMessageToMe), params);
		logger.info("doQueryMessageToMe Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
}
