/*
 * Client for offline bank-transfer (remitting) orders: listing, reading company receiving
 * accounts, saving, fetching one by id and voiding. Each method copies its arguments into a string
 * map and posts or gets it through the shared Rest instance. The endpoint comes from service()
 * applied to an operation constant, and the method logs the result code and message before
 * returning the Result as is. Nothing is held between calls, and amounts, dates and ids all travel
 * as strings that this class neither parses nor validates.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemittingWebService extends BaseWebService{
	
	private static final Logger logger = LoggerFactory.getLogger(RemittingWebService.class);
	public static final String QueryRemittingList = op(RemittingWebService.class,"QueryRemittingList");
	public static final String QueryCompanyBankAccount = op(RemittingWebService.class,"QueryCompanyBankAccount");
	public static final String SaveRemitting = op(RemittingWebService.class,"SaveRemitting");
	/**
	 * These two operation names are private, so only doGetRemittingById and doInvalidOrder use
	 * them; the other three are public.
	 */
	private static final String GetRemittingById = op(RemittingWebService.class,"GetRemittingById");
	private static final String InvalidOrder = op(RemittingWebService.class,"InvalidOrder");

	/**
	 * 分页查询线下转账订单
	 * @param remittingCode 汇款编号
	 * @param walletBillCode 流水编号
	 * @param remittingStatus 状态
	 * @param startDate 订单开始日期
	 * @param endDate 订单结束日期
	 * @param currentPageIndex 当前页号
	 * @return 分页查询结果
	 */
	public Result doQueryRemittingList(String remittingCode, String walletBillCode, String remittingStatus, String startDate, String endDate, String currentPageIndex) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("remittingCode", remittingCode);
		param.put("walletBillCode", walletBillCode);
		param.put("remittingStatus", remittingStatus);
		param.put("startDate", startDate);
		param.put("endDate", endDate);
		// The page size is not a parameter: it always comes from getDefaultPageSize(), turned into
		// text, so the caller only chooses which page to fetch.
		param.put("pageSize", String.valueOf(getDefaultPageSize()));
		param.put("currentPageIndex", currentPageIndex);
		Result result=Rest.getInstance().post(service(QueryRemittingList), param);
		logger.info("doQueryRemittingList Result=" + result.getResult() + ";message=" + result.getMessage() );
		return result;
	}
	
	/**
	 * 查询公司可用帐户
	 *  
	 * @return 查询公司可用帐户结果
	 */
	public Result doQueryCompanyBankAccount() {
		// A null map passed to get means the request carries no arguments at all.
		Map<String,String> param=null;
	
		Result result=Rest.getInstance().get(service(QueryCompanyBankAccount), param);
		logger.info("doQueryCompanyBankAccount Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	/**
	 * 保存线下转账订单方法
	 * 
	 * @param fullName 银行卡姓名
	 * @param mobilePhone 电话号码
	 * @param paymentType 汇款方式
	 * @param companyBankAccountId 公司转账银行帐户Id
	 * @param remittingAmount 汇款金额
	 * @param remittingDate 汇款日期
	 * @param remittingTime 汇款时间
	 * @param remark 备注
	 * @return 保存线下转账订单方法
	 */
	public Result doSaveRemitting(String fullName, String mobilePhone, String paymentType,
								  String companyBankAccountId, String remittingAmount, String remittingDate,
								  String remittingTime, String remark) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("fullName", fullName);
		param.put("mobilePhone", mobilePhone);
		param.put("paymentType", paymentType);
		param.put("companyBankAccountId", companyBankAccountId);
		param.put("remittingAmount", remittingAmount);
		param.put("remittingDate", remittingDate);
		param.put("remittingTime", remittingTime);
		// All eight fields are sent as given; remittingAmount, remittingDate and remittingTime
		// stay strings exactly as the caller formatted them.
		param.put("remark", remark);
		Result result=Rest.getInstance().post(service(SaveRemitting), param);
		logger.info("doSaveRemitting Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	/**
	 * 根据转账订单Id获取详细信息
	 * 
	 * @param remittingId 订单Id
	 * @return 转账订单详细信息
	 */
	public Result doGetRemittingById(String remittingId) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("remittingId", remittingId);
		Result result=Rest.getInstance().post(service(GetRemittingById), param);
		logger.info("doGetRemittingById Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	/**
	 * 作废订单
	 * @param orderId 订单id，即汇款id
	 * @param inValid 是否作废
	 * @return 作废订单方法
	 */
	public Result doInvalidOrder(String orderId, String inValid) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("orderId", orderId);
		// Both the order id and the inValid flag are forwarded as strings; this class gives the
		// flag no meaning of its own.
		param.put("inValid", inValid);
		Result result=Rest.getInstance().post(service(InvalidOrder), param);
		logger.info("doInvalidOrder Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	
}
