/*
 * Reads and writes the member profile through remote calls. It fetches the profile, modifies or
 * saves it from a JSON object, pages through recommended children and uploads a head image. Each
 * method builds a string map, sends it through Rest.getInstance() to the target service() gives
 * for the operation constant, logs the code and message and returns the Result. The JSON-taking
 * methods flatten the object into a single "request" entry.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberProfileWebService extends BaseWebService {
	private static final Logger logger = LoggerFactory.getLogger(MemberProfileWebService.class);

	public static final String GetMemberProfile = op(MemberProfileWebService.class, "GetMemberProfile");
	public static final String Modify = op(MemberProfileWebService.class, "Modify");
	public static final String Save = op(MemberProfileWebService.class, "Save");
	public static final String UpdateHeadImgUrl = op(MemberProfileWebService.class, "UpdateHeadImgUrl");
	private static final String GetRecommendChild = op(MemberProfileWebService.class, "GetRecommendChild");

	public Result doGetMemberProfile() {
		// No parameters are sent: the map is null and get is called with it, so which profile
		// comes back is not chosen here.
		Map<String, String> params = null;
		Result result = Rest.getInstance().get(service(GetMemberProfile), params);
		logger.info("doGetMemberProfile Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doModify(JSONObject request) {
		Map<String, String> params = new HashMap<String, String>();
		// The whole JSON object is sent as one string under request. Because toString is called
		// directly, a null request throws NullPointerException before anything is sent.
		params.put("request", request.toString());
		Result result = Rest.getInstance().post(service(Modify), params);
		logger.info("doModify Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doSave(JSONObject request) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("request", request.toString());
		Result result = Rest.getInstance().post(service(Save), params);
		logger.info("doSave Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doGetRecommendChild(String currentPageIndex) {
		Map<String, String> params = new HashMap<String, String>();
		// The page size always comes from getDefaultPageSize; only the page index is taken from
		// the caller.
		params.put("pageSize", String.valueOf(getDefaultPageSize()));
		params.put("currentPageIndex", currentPageIndex);
		Result result = Rest.getInstance().post(service(GetRecommendChild), params);
		logger.info("doSave Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doUpdateHeadImgUrl(String images) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("images", images);
		// postImage is used instead of post, and images travels as one string value.
		Result result = Rest.getInstance().postImage(service(UpdateHeadImgUrl), params);
		logger.info("doUpdateHeadImgUrl Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

}
