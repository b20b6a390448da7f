/*
 * Drives an order through remote operations: saving it from JSON, paying, rolling back,
 * invalidating, and reading it by order id or by member id. Each method posts a new string map
 * through Rest.getInstance() to the target service() gives for its op constant. It then logs the
 * result code, the message and the full response text before returning the Result. The class keeps
 * no state, so the order of calls, such as saving before paying, is left to the caller and the
 * server.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderWebService extends BaseWebService {

	private static final Logger logger = LoggerFactory.getLogger(OrderWebService.class);

	public static final String SaveOrder = op(OrderWebService.class, "SaveOrder");
	public static final String PayOrder = op(OrderWebService.class, "PayOrder");
	public static final String RollBackOrder = op(OrderWebService.class, "RollBackOrder");
	public static final String GetOrderById = op(OrderWebService.class, "GetOrderById");
	public static final String InvalidOrder = op(OrderWebService.class, "InvalidOrder");
	public static final String GetOrderByMemberId = op(OrderWebService.class, "GetOrderByMemberId");


	public Result doSaveOrder(JSONObject requestJson) {
		Map<String, String> params = new HashMap<String, String>();
		// A null requestJson becomes the literal empty object "{}". This call therefore always
		// sends a requestJson entry and does not throw on a null argument.
		params.put("requestJson", requestJson == null ? "{}" : requestJson.toString());
		Result result = Rest.getInstance().post(service(SaveOrder), params);
		// Unlike the other services, the log line here also includes getResponseText, so full
		// server replies for order calls appear in the info log.
		logger.info("doSaveOrder Result=" + result.getResult() + ";message=" + result.getMessage() + ";ResponseText=" + result.getResponseText());
		return result;
	}


	public Result doPayOrder(String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		Result result = Rest.getInstance().post(service(PayOrder), params);
		logger.info("doPayOrder Result=" + result.getResult() + ";message=" + result.getMessage() + ";ResponseText=" + result.getResponseText());
		return result;
	}

	public Result doRollBackOrder(String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		Result result = Rest.getInstance().post(service(RollBackOrder), params);
		logger.info("doRollBackOrder Result=" + result.getResult() + ";message=" + result.getMessage() + ";ResponseText=" + result.getResponseText());
		return result;
	}

	//get order by orderId;
	public Result doGetOrderById(String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);

		Result result = Rest.getInstance().post(service(GetOrderById), params);
		logger.info("doGetOrderById Result=" + result.getResult() + ";message=" + result.getMessage() + ";ResponseText=" + result.getResponseText());
		return result;
	}

	//invalidOrder;
	public Result doInvalidOrder(String orderId, String inValid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		// inValid is passed through as a string and its value is not checked or interpreted here.
		params.put("inValid", inValid);
		Result result = Rest.getInstance().post(service(InvalidOrder), params);
		logger.info("doInvalidOrder Result=" + result.getResult() + ";message=" + result.getMessage() + ";ResponseText=" + result.getResponseText());
		return result;
	}

	public Result doGetOrderByMemberId(String memberId) {
		Map<String, String> params = new HashMap<String, String>();
		// The lookup here is by member id rather than by order id, under the same memberId key
		// that MemberWebService uses.
		params.put("memberId", memberId);
		Result result = Rest.getInstance().post(service(GetOrderByMemberId), params);
		logger.info("doGetOrderByMemberId Result=" + result.getResult() + ";message=" + result.getMessage() + ";ResponseText=" + result.getResponseText());
		return result;
	}


}
