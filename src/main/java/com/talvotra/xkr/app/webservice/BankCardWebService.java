/*
 * Client for bank-card operations: list cards, save a card, validate a card id and list banks.
 * Reads use get with no params, and the other two use post. Each call logs the Result's code and
 * message and returns it. The save call takes a JSON object that the caller has already built.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 银行卡相关业务
 */
public class BankCardWebService extends BaseWebService {
	
	private static final Logger logger = LoggerFactory.getLogger(BankCardWebService.class);

	public static final String GetBankCard = op(BankCardWebService.class, "GetBankCard");
	public static final String Save = op(BankCardWebService.class, "Save");
	public static final String IsValidBankCard = op(BankCardWebService.class, "IsValidBankCard");
	public static final String GetBank = op(BankCardWebService.class, "GetBank");

	/**
	 * 获取银行卡信息
	 */
	public Result doGetBankCard() {
		Result result = Rest.getInstance().get(service(GetBankCard), null);
        logger.info("doGetBankCard Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * 保存银行卡信息
	 */
	public Result doSave(JSONObject request) {
		// request must not be null; its whole JSON text becomes the value of the single "request"
		// key.
		Map<String, String> params = new HashMap<String, String>();
		params.put("request", request.toString());
		Result result = Rest.getInstance().post(service(Save), params);
        logger.info("doSave Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * 银行卡验证
	 */
	public Result doIsValidBankCard(String bankCardId) {
		Map<String, String> params = new HashMap<String, String>();
		// The card id is sent as given; any check happens on the server.
		params.put("bankCardId", bankCardId); 
		Result result = Rest.getInstance().post(service(IsValidBankCard), params);
        logger.info("doIsValidBankCard Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * 获取银行列表
	 */
	public Result doGetBank() {
		Result result = Rest.getInstance().get(service(GetBank), null);
        logger.info("doGetBank Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
    
}
