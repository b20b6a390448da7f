/*
 * Client for membership-renewal records: paged listing, fetching the member levels, saving a
 * renewal and then paying or voiding it. Every method builds a string map keyed by the remote
 * parameter names and calls the shared Rest instance on the endpoint service() resolves from an
 * operation constant. It uses get for the level list and post for everything else, then logs the
 * result code and message and returns the Result untouched. Save, pay and void all send the record
 * under the same renewalMemberId key, and the class holds no state between these calls.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 续费日志记录接口
 */
public class RenewalMemberWebService extends BaseWebService{
	
	private static final Logger logger = LoggerFactory.getLogger(RenewalMemberWebService.class);
	/**
	 * Each constant is built with this class passed to op, so PayOrder and InvalidOrder here are
	 * separate fields from the like-named constants in other service classes.
	 */
	public static final String QueryRenewalMemberList = op(RenewalMemberWebService.class,"QueryRenewalMemberList");
	public static final String GetMemberBand = op(RenewalMemberWebService.class,"GetMemberBand");
	public static final String SaveRenewalMember = op(RenewalMemberWebService.class,"SaveRenewalMember");
	public static final String PayOrder = op(RenewalMemberWebService.class,"PayOrder");
	public static final String InvalidOrder = op(RenewalMemberWebService.class,"InvalidOrder");


	/**
	 * 分页查询
	 * @param memberCode 会员编号
	 * @param memberName 会员名称
	 * @param status 状态
	 * @param beginDate 日志开始时间
	 * @param endDate 日志结束时间
	 * @param currentPageIndex 当前页号
	 * @return 分页查询续费日志记录
	 */
	public Result doQueryRenewalMemberList(String memberCode, String memberName, String status, String beginDate, String endDate, String currentPageIndex) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("memberCode", memberCode);
		param.put("memberName", memberName);
		param.put("status", status);
		param.put("beginDate", beginDate);
		param.put("endDate", endDate);
		// pageSize always comes from getDefaultPageSize() as text; the caller controls only
		// currentPageIndex and the filters.
		param.put("pageSize", String.valueOf(getDefaultPageSize()));
		param.put("currentPageIndex", currentPageIndex);
		Result result=Rest.getInstance().post(service(QueryRenewalMemberList), param);
		logger.info("doQueryRenewalMemberList Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * 获取会员等级
	 */
	public Result doGetMemberBand() {
		Map<String,String> param=null;
		Result result=Rest.getInstance().get(service(GetMemberBand), param);
		logger.info("doGetMemberBand Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * renewalMemberId is sent alongside memberCode and memberBand; a null id still goes into the
	 * map as a null value.
	 */
	public Result doSaveRenewalMember(String renewalMemberId, String memberCode, String memberBand, String remark) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("renewalMemberId", renewalMemberId);
		param.put("memberCode", memberCode);
		param.put("memberBand", memberBand);
		param.put("remark", remark);
		Result result=Rest.getInstance().post(service(SaveRenewalMember), param);
		logger.info("doSaveRenewalMember Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doPayOrder(String renewalMemberId) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("renewalMemberId", renewalMemberId);
		Result result=Rest.getInstance().post(service(PayOrder), param);
		logger.info("doPayOrder Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * Unlike the remitting and renewal-order voids, this one sends only the record id and no
	 * inValid flag.
	 */
	public Result doInvalidOrder(String renewalMemberId) {
		Map<String,String> param=new HashMap<String,String>();
		param.put("renewalMemberId", renewalMemberId);
		Result result=Rest.getInstance().post(service(InvalidOrder), param);
		logger.info("doInvalidOrder Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

}
