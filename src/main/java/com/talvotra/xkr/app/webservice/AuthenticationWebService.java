/*
 * Client for login and account-security calls: sign-in, fetching a captcha image, sign-out,
 * reading the logged-in user's data, and changing the login or payment password. Most methods
 * build a string map, send it through the Rest singleton with get or post, log the Result's code
 * and message, and return the Result. The captcha call is different: it returns a Bitmap from
 * getImg. The validate code shown in that image is what doAuthenticate sends as validateCode.
 */
package com.talvotra.xkr.app.webservice;

import android.graphics.Bitmap;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 认证相关业务
 */
public class AuthenticationWebService extends BaseWebService {
	
	private static final Logger logger = LoggerFactory.getLogger(AuthenticationWebService.class);
	
	public static final String Authenticate = op(AuthenticationWebService.class, "Authenticate");
	public static final String GetValidateCode = op(AuthenticationWebService.class, "GetValidateCode");
	public static final String LoginOut = op(AuthenticationWebService.class, "LoginOut");
	public static final String GetAuthenticationDataByName = op(AuthenticationWebService.class, "GetAuthenticationDataByName");
	public static final String ChangePassword = op(AuthenticationWebService.class, "ChangePassword");
	public static final String ChangeSecondPassword = op(AuthenticationWebService.class, "ChangeSecondPassword");
	
	/**
	 * 认证请求处理
	 */
	public Result doAuthenticate(String userName, String password, String validateCode) {
		// All three values go as plain form parameters in one post.
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName); // 用户名
		params.put("password", password); // 密码
		params.put("validateCode", validateCode); // 认证码
		Result result = Rest.getInstance().post(service(Authenticate), params);
		logger.info("doAuthenticate Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	
	/**
	 * 获取认证码
	 */
	public Bitmap doGetValidateCode() {
		// The only call here that returns an image instead of a Result; it also logs nothing.
		return Rest.getInstance().getImg(service(GetValidateCode), null);
	}
	
	/**
	 * 退出
	 */
	public Result doLoginOut() {
		Result result = Rest.getInstance().get(service(LoginOut), null);
		logger.info("doLoginOut Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * 获取用户登录信息
	 */
	public Result doGetAuthenticationDataByName() {
		// Takes no user name argument; the request carries no params.
		Result result = Rest.getInstance().get(service(GetAuthenticationDataByName), null);
		logger.info("doGetAuthenticationDataByName" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	
	/**
	 * 修改登录密码
	 */
	public Result doChangePassword(String oldPassword, String newPassword) {
		// Login and payment password changes use the same keys and differ only in the operation
		// they post to.
		Map<String, String> params = new HashMap<String, String>();
		params.put("oldPassword", oldPassword); // 原登录密码
		params.put("newPassword", newPassword);  // 新登录密码
		Result result = Rest.getInstance().post(service(ChangePassword), params);
		logger.info("doChangePassword Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * 修改支付密码
	 */
	public Result doChangeSecondPassword(String oldPassword, String newPassword) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("oldPassword", oldPassword); // 原支付密码
		params.put("newPassword", newPassword);  // 新支付密码
		Result result = Rest.getInstance().post(service(ChangeSecondPassword), params);
		logger.info("doChangeSecondPassword Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
	

}
