/*
 * Looks up one system parameter by posting its key in a single-entry map through the shared Rest
 * instance, logging the result code and message and returning the Result unchanged.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemParameterWebService extends BaseWebService{
	
	private static final Logger logger = LoggerFactory.getLogger(SystemParameterWebService.class);
	public static final String QuerySystemParameter = op(SystemParameterWebService.class,"QuerySystemParameter");

	public Result doQuerySystemParameter(String key) {
		Map<String,String> param=new HashMap<String,String>();
		// A null key is still stored, since HashMap accepts null values.
		param.put("key", key);
		Result result=Rest.getInstance().post(service(QuerySystemParameter), param);
		logger.info("doQuerySystemParameter Result=" + result.getResult() + ";message=" + result.getMessage() );
		return result;
	}

}
