/*
 * Requests the latest version with one GET call that sends no parameters, then logs the result
 * code, message and raw response text before returning the Result.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VersionWebService extends BaseWebService {

    private final static Logger logger = LoggerFactory.getLogger(VersionWebService.class);
    public static final String GetLastVersion = op(VersionWebService.class, "GetLastVersion");

    public VersionWebService() {

    }

    //获取最新版本，以get方式请求
    public Result doGetLastVersion() {
        Map<String, String> params = null;
        Result result = Rest.getInstance().get(service(GetLastVersion), params);
        // Unlike the wallet services, this log line also records the full response text.
        logger.info("doGetLastVersion Result=" + result.getResult() + ";message=" + result.getMessage() + ";ResponseText=" + result.getResponseText());
        return result;
    }

}
