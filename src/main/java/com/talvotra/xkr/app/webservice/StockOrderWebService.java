/*
 * Client for stock orders: a paged, filtered listing, buy and sell requests, and four quantity
 * lookups. Query, buy and sell post a string map through the shared Rest instance. The quantity
 * methods call get with a null map, so they send no arguments. Every method logs the result code,
 * message and response text and returns the Result unchanged, and no state is shared between
 * calls, so they may run in any order.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StockOrderWebService extends BaseWebService{

	private static final Logger logger = LoggerFactory.getLogger(StockOrderWebService.class);
	public static final String Query = op(StockOrderWebService.class,"Query");
	public static final String Buy = op(StockOrderWebService.class,"Buy");
	public static final String Sell = op(StockOrderWebService.class,"Sell");

	public static final String GetBuyQty = op(StockOrderWebService.class,"GetBuyQty");
	public static final String GetSelledQty = op(StockOrderWebService.class,"GetSelledQty");
	public static final String GetSellingQty = op(StockOrderWebService.class,"GetSellingQty");
	public static final String GetTodayBuyQty = op(StockOrderWebService.class,"GetTodayBuyQty");
	public static final String GetAvalibleStockQty = op(StockOrderWebService.class,"GetAvalibleStockQty");

	public Result doQuery(String transactionType, String walletType, String status, String currentPageIndex, String startDate, String endDate) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("transactionType", transactionType);
		param.put("walletType", walletType);
		param.put("status", status);
		// pageSize is filled from getDefaultPageSize() and put between status and
		// currentPageIndex; HashMap keeps no insertion order, so that position has no effect on
		// what is sent.
		param.put("pageSize", String.valueOf(getDefaultPageSize()));
		param.put("currentPageIndex", currentPageIndex);
		param.put("startDate", startDate);
		param.put("endDate", endDate);
		Result result=Rest.getInstance().post(service(Query), param);
		logger.info("doQuery Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}


	/**
	 * qty and currentStockPrice are sent exactly as the caller formatted them; no wallet is named
	 * for a buy, unlike doSell.
	 */
	public Result doBuy(String qty, String currentStockPrice) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("qty", qty);
		param.put("currentStockPrice", currentStockPrice);
		Result result=Rest.getInstance().post(service(Buy), param);
		logger.info("doBuy Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}

	public Result doSell(String qty, String currentStockPrice, String walletType) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("qty", qty);
		param.put("currentStockPrice", currentStockPrice);
		// Selling sends the same two fields as a buy plus walletType.
		param.put("walletType", walletType);
		Result result=Rest.getInstance().post(service(Sell), param);
		logger.info("doSell Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}


	public Result doGetBuyQty() {
		// The four quantity methods below share one pattern: a null map passed to get, so the
		// request carries no arguments and the operation constant alone selects what is counted.
		Map<String,String> param=null;
		Result result=Rest.getInstance().get(service(GetBuyQty), param);
		logger.info("doGetBuyQty Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}
	public Result doGetSelledQty() {
		Map<String,String> param=null;
		Result result=Rest.getInstance().get(service(GetSelledQty), param);
		logger.info("doGetSelledQty Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}
	public Result doGetAvalibleStockQty() {
		Map<String,String> param=null;
		Result result=Rest.getInstance().get(service(GetAvalibleStockQty), param);
		logger.info("doGetAvalibleStockQty Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}
	public Result doGetTodayBuyQty() {
		Map<String,String> param=null;
		Result result=Rest.getInstance().get(service(GetTodayBuyQty), param);
		logger.info("doGetTodayBuyQty Result=" + result.getResult() + ";message=" + result.getMessage()+";ResponseText="+result.getResponseText());
		return result;
	}

}
