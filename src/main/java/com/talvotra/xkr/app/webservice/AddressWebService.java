/*
 * Client for delivery-address operations: list, save, set default, delete and get default. Each
 * method builds a string map, sends it through the Rest singleton, logs the Result's code and
 * message, and returns the Result. Reads use get with null params, and changes use post. Save is
 * the exception: its fields are packed into one JSON object and sent as a single "request"
 * parameter.
 */
package com.talvotra.xkr.app.webservice;

import android.util.Log;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 送货地址相关业务
 */
public class AddressWebService extends BaseWebService {
	
	private static final Logger logger = LoggerFactory.getLogger(AddressWebService.class);

	public static final String GetAddress = op(AddressWebService.class, "GetAddress");
	public static final String Save = op(AddressWebService.class, "Save");
	public static final String SetDefault = op(AddressWebService.class, "SetDefault");
	public static final String Delete = op(AddressWebService.class, "Delete");
	public static final String GetDefault = op(AddressWebService.class, "GetDefault");

	/**
	 * 获取送货地址信息
	 */
	public Result doGetAddress() {
		// Null params because this read needs no input.
		Result result = Rest.getInstance().get(service(GetAddress), null);
        logger.info("doGetAddress Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * 保存送货地址信息
	 */
	public Result doSave(String AddressId, String Consignee, String Address,
			String MobilePhone, String Province, String City, String County,
			String IsDefault) {
		Map<String, String> params = new HashMap<String, String>();
		
		// AddressId must not be null, because its length is read before any check.
		Log.i("TAG","=="+AddressId.length());
		// An empty id leaves the key out entirely, so the server receives no AddressId instead of
		// an empty one.
		if(AddressId.length()>0)
			params.put("AddressId", AddressId); // 标识 修改操作
		
		params.put("Consignee", Consignee); // 收货人
		params.put("Address", Address); // 地址
		params.put("MobilePhone", MobilePhone); // 手机号
		params.put("Province", Province); // 省份编号
		params.put("City", City); // 城市
		params.put("County", County); // 县/区
		params.put("IsDefault", IsDefault); // 标识 true false
		// The eight possible keys go into one JSON string instead of separate form fields.
		JSONObject object = new JSONObject(params);
		
		Map<String, String> map = new HashMap<String, String>();
		// The whole address travels as the value of this single key.
		map.put("request", object.toString());
		Result result = Rest.getInstance().post(service(Save), map);
        logger.info(" doSave Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * 设置默认地址
	 */
	public Result doSetDefault(String addressId) {
		Map<String, String> params = new HashMap<String, String>();
		// The key here is lower-case addressId, unlike the AddressId key inside Save's JSON.
		params.put("addressId", addressId); 
		Result result = Rest.getInstance().post(service(SetDefault), params);
        logger.info("doSetDefault Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * 删除地址
	 */
	public Result doDelete(String addressId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("addressId", addressId); 
		Result result = Rest.getInstance().post(service(Delete), params);
        logger.info("doDelete Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * 获取默认地址
	 */
	public Result doGetDefault() {
		Result result = Rest.getInstance().get(service(GetDefault), null);
        logger.info("doGetDefault Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
    
}
