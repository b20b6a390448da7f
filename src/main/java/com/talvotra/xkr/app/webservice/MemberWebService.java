/*
 * Groups member-related remote calls. These save a member together with an order, read member
 * bands, banks and node type, look up or search members, and activate or invalidate them. Each
 * method fills a fresh string map, or passes null when there is nothing to send. It calls get or
 * post on Rest.getInstance() with the target service() gives for one of the op constants, logs the
 * result code and message, and returns the Result. No state is kept between calls, and nothing
 * here makes the doIsCanActivate check run before Activate.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberWebService extends BaseWebService {
	private static final Logger logger = LoggerFactory.getLogger(MemberWebService.class);

	/**
	 * Only this name is public; the other eight are used solely inside this class.
	 */
	public static final String SaveMemberAndOrder = op(MemberWebService.class, "SaveMemberAndOrder");
	private static final String GetMemberBand = op(MemberWebService.class, "GetMemberBand");
	private static final String GetBanks = op(MemberWebService.class, "GetBanks");
	private static final String GetMemberByMemberId = op(MemberWebService.class, "GetMemberByMemberId");
	private static final String Query = op(MemberWebService.class, "Query");
	private static final String Activate = op(MemberWebService.class, "Activate");
	private static final String GetUserNodeType = op(MemberWebService.class, "GetUserNodeType");
	private static final String InvalidMember = op(MemberWebService.class, "InvalidMember");
	private static final String IsCanActivate = op(MemberWebService.class, "IsCanActivate");

	public Result doSaveMemberAndOrder(JSONObject requestJson) {
		Map<String, String> params = new HashMap<String, String>();
		// The JSON object travels as one string under requestJson, and a null argument throws
		// NullPointerException at toString. OrderWebService.doSaveOrder differs here: it sends an
		// empty object instead.
		params.put("requestJson", requestJson.toString());
		Result result = Rest.getInstance().post(service(SaveMemberAndOrder), params);
		logger.info("doSave Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doGetMemberBand() {
		// Lookups with no arguments pass a null map to get rather than an empty one.
		Map<String, String> params = null;
		Result result = Rest.getInstance().get(service(GetMemberBand), params);
		logger.info("doGetMemberBand Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doGetBanks() {
		Map<String, String> params = null;
		Result result = Rest.getInstance().get(service(GetBanks), params);
		logger.info("doGetBanks Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doGetMemberByMemberId(String memberId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", memberId);
		Result result = Rest.getInstance().post(service(GetMemberByMemberId), params);
		logger.info("doGetMemberByMemberId Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}


	public Result doQuery(String isActivated, String fullName, String memberCode, String memberBand, String status, String startDate, String endDate, String currentPageIndex) {
		// Every filter is put even when null. For example, a search by memberCode alone still
		// sends all nine keys: eight from the arguments plus pageSize.
		Map<String, String> params = new HashMap<String, String>();
		params.put("isActivated", isActivated);
		params.put("fullName", fullName);
		params.put("memberCode", memberCode);
		params.put("memberBand", memberBand);
		params.put("status", status);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		params.put("pageSize", String.valueOf(getDefaultPageSize()));
		params.put("currentPageIndex", currentPageIndex);

		Result result = Rest.getInstance().post(service(Query), params);
		logger.info("doQuery Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}


	// activate the new user;
	public Result Activate(String id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		// The method shares its name with the Activate constant. Here the bare name Activate
		// resolves to the string field, since Java keeps field and method names apart.
		Result result = Rest.getInstance().post(service(Activate), params);
		logger.info("doActivateNewMember Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doGetUserNodeType() {
		Map<String, String> params = null;
		Result result = Rest.getInstance().get(service(GetUserNodeType), params);
		logger.info("doGetUserNodeType Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	// invalid Member;
	public Result doInvalidNewMember(String memberId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", memberId);
		Result result = Rest.getInstance().post(service(InvalidMember), params);
		logger.info("doGetUserNodeType Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

    //test can Activate Or not;
    public Result doIsCanActivate() {
        Map<String, String> params = null;
        // Like the other lookups, this sends a null map, and the outcome is left in the returned
        // Result for the caller to read.
        Result result = Rest.getInstance().get(service(IsCanActivate), params);
        logger.info("doIsCanActivate Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
}
