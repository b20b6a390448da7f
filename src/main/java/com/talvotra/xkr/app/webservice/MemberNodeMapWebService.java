/*
 * Looks up the node map for one member code. The code goes into a one-entry map and is sent with
 * Rest's post2 to the target service() gives for QueryMemberNodeMap; the Result is then logged and
 * returned.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberNodeMapWebService extends BaseWebService {
	private static final Logger logger = LoggerFactory.getLogger(MemberNodeMapWebService.class);

	public static final String QueryMemberNodeMap = op(MemberNodeMapWebService.class, "QueryMemberNodeMap");

	public Result doQueryMemberNodeMap(String memberCode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberCode", memberCode);

		// post2 is the only sender in this class, where the other services in this package use
		// post or get for comparable calls.
		Result result = Rest.getInstance().post2(service(QueryMemberNodeMap), params);
		logger.info("doQueryMemberNodeMap Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
}
