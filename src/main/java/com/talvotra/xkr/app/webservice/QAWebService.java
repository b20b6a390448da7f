/*
 * Wraps the security-question calls of a remote service. Each method packs its arguments into a
 * string map under fixed keys and sends it through the shared Rest instance to the endpoint that
 * service() resolves from one of the operation constants. It then logs the returned result code
 * and message and hands the Result back unchanged. No state is kept between calls, so the methods
 * may be called in any order.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 密保相关接口
 */
public class QAWebService extends BaseWebService{

	private static final Logger logger = LoggerFactory.getLogger(QAWebService.class);
	
	/**
	 * Operation names built by op from this class and a fixed name; each method passes one of them
	 * to service() to pick its endpoint.
	 */
	public static final String GetQuestion = op(QAWebService.class,"GetQuestion");
	public static final String ValidateAnswer = op(QAWebService.class,"ValidateAnswer");
	public static final String FindPasswordByQA = op(QAWebService.class,"FindPasswordByQA");
	public static final String QueryQuestion = op(QAWebService.class,"QueryQuestion");
	public static final String SetQuestionAndAnswer = op(QAWebService.class,"SetQuestionAndAnswer");

	public Result doGetQuestion(String memberCode) {
		Map<String, String> param=new HashMap<String, String>();
		// HashMap accepts null values, so a null memberCode is stored and sent as a null entry
		// rather than failing here.
		param.put("memberCode", memberCode);
		
		Result result=Rest.getInstance().post(service(GetQuestion), param);
		logger.info("doGetQuestion Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doValidateAnswer(String memberCode, String a1, String a2, String a3) {
		Map<String, String> param=new HashMap<String, String>();
		param.put("memberCode", memberCode);
		param.put("a1", a1);
		param.put("a2", a2);
		param.put("a3", a3);
		
		Result result=Rest.getInstance().post(service(ValidateAnswer), param);
		logger.info("doValidateAnswer Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * Unlike doValidateAnswer, the same map also carries the new password under "password"; only
	 * result and message are logged, so neither the answers nor the password reach the log.
	 */
	public Result doFindPasswordByQA(String memberCode, String a1, String a2, String a3, String password) {
		Map<String, String> param=new HashMap<String, String>();
		param.put("memberCode", memberCode);
		param.put("a1", a1);
		param.put("a2", a2);
		param.put("a3", a3);
		param.put("password", password);
		
		Result result=Rest.getInstance().post(service(FindPasswordByQA), param);
		logger.info("doFindPasswordByQA Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doQueryQuestion() {
		// No arguments are sent: the map stays null and the call goes through get rather than
		// post.
		Map<String, String> param=null;
		
		Result result=Rest.getInstance().get(service(QueryQuestion), param);
		logger.info("doQueryQuestion Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doSetQuestionAndAnswer(String q1, String a1, String q2, String a2, String q3, String a3) {
		// Questions and answers are keyed q1..q3 and a1..a3 by position; no memberCode is put in
		// this map, unlike the other calls here.
		Map<String, String> param=new HashMap<String, String>();
		param.put("q1", q1);
		param.put("q2", q2);
		param.put("q3", q3);
		param.put("a1", a1);
		param.put("a2", a2);
		param.put("a3", a3);
		
		Result result=Rest.getInstance().post(service(SetQuestionAndAnswer), param);
		logger.info("doSetQuestionAndAnswer Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

}
