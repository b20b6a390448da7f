/*
 * Client for renewal orders: paged listing, roll-back, confirming payment, saving, fetching one
 * for update, voiding and starting an Alipay payment. Each method fills a string map and posts it
 * through the shared Rest instance to the endpoint service() resolves from an operation constant.
 * It then logs the result code, message and response text and returns the Result as received.
 * Roll-back, pay and void address an order by orderId, the lookup by renewalId and Alipay by
 * orderCode. Saving differs from the rest: it takes a whole JSONObject and sends it as one
 * serialized field.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenewalWebService extends BaseWebService{

	private static final Logger logger = LoggerFactory.getLogger(RenewalWebService.class);
	public static final String QueryRenewalOrderList = op(RenewalWebService.class,"QueryRenewalOrderList");
	public static final String RollBackOrder = op(RenewalWebService.class,"RollBackOrder");
	public static final String PayOrder = op(RenewalWebService.class,"PayOrder");
	public static final String SaveRenewalOrder = op(RenewalWebService.class,"SaveRenewalOrder");
	public static final String  GetRenewalById= op(RenewalWebService.class,"GetRenewalById");
	public static final String  InvalidOrder= op(RenewalWebService.class,"InvalidOrder");
	public static final String  AliPay= op(RenewalWebService.class,"AliPay");


	/**
	 * 续费订单分页查询
	 * @param renewalCode 续费编号
	 * @param orderStatus 续费状态
	 * @param startDate 订单开始日期
	 * @param endDate 订单结束日期
	 * @param currentPageIndex 当前页号
	 * @return 续费订单分页查询结果
	 */
	public Result doQueryRenewalOrderList(String renewalCode, String orderStatus, String startDate, String endDate, String currentPageIndex) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("renewalCode", renewalCode);
		param.put("orderStatus", orderStatus);
		param.put("startDate", startDate);
		param.put("endDate", endDate);
		param.put("pageSize", String.valueOf(getDefaultPageSize()));
		param.put("currentPageIndex", currentPageIndex);
		// Unlike several sibling services, every call in this class also logs getResponseText(),
		// so the response text is written to the info log as well.
		Result result=Rest.getInstance().post(service(QueryRenewalOrderList), param);
		logger.info("doQueryRenewalOrderList Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}
	/**
	 * 回退订单
	 * @param orderId 订单ID
	 * @return 回退订单方法
	 */
	public Result doRollBackOrder(String orderId) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("orderId", orderId);
		Result result=Rest.getInstance().post(service(RollBackOrder), param);
		logger.info("doRollBackOrder Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}
	/**
	 * 确认支付
	 * @param orderId 订单ID
	 * @return 确认支付方法
	 */
	public Result doPayOrder(String orderId){
		Map<String,String> param=new HashMap<String,String>();
		param.put("orderId", orderId);
		Result result=Rest.getInstance().post(service(PayOrder), param);
		logger.info("doPayOrder Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}
	/**
	 * 保存续费订单方法
	 */
	public Result doSaveRenewalOrder(JSONObject requestJson){
		Map<String,String> param=new HashMap<String,String>();
		// The whole request object travels as text in one "requestJson" field, so the field is
		// never null: passing null sends the string {} instead.
		param.put("requestJson", requestJson == null ? "{}" : requestJson.toString());
		Result result=Rest.getInstance().post(service(SaveRenewalOrder), param);
		logger.info("doSaveRenewalOrder Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}
	/**
	 * 获取续费订单更新信息
	 * @param renewalId 续费订单id
	 * @return 订单更新方法结果
	 */
	public Result doGetRenewalById(String renewalId){
		Map<String,String> param=new HashMap<String,String>();
		param.put("renewalId", renewalId);
		// The lookup is keyed "renewalId", while roll-back, pay and void send the order as
		// "orderId".
		Result result=Rest.getInstance().post(service(GetRenewalById), param);
		logger.info("doGetRenewalById Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}
	/**
	 * 作废订单
	 * @param orderId 订单ID
	 * @param inValid 是否作废
	 * @return 作废订单方法
	 */
	public Result doInvalidOrder(String orderId,String inValid){
		Map<String,String> param=new HashMap<String,String>();
		param.put("orderId", orderId);
		param.put("inValid", inValid);
		Result result=Rest.getInstance().post(service(InvalidOrder), param);
		logger.info("doInvalidOrder Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}
	/**
	 * 支付宝支付方法
	 */
	public Result doAliPay(String orderCode){
		Map<String,String> param=new HashMap<String,String>();
		// Only the order code is sent; this method does not inspect the Result, so the caller gets
		// whatever the remote AliPay operation returns.
		param.put("orderCode", orderCode);
		Result result=Rest.getInstance().post(service(AliPay), param);
		logger.info("doAliPay Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}
	
}
