/*
 * Wraps three wallet bill operations: a paged, filtered bill query sent by POST, and two GET
 * lookups with no parameters for wallet types and bill types. Each operation key is built once
 * from this class and an operation name. On each call the key is mapped through service() and sent
 * through the shared Rest instance. Every method logs the result code and message and returns the
 * Result unchanged.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WalletBillWebService extends BaseWebService {

    private final static Logger logger = LoggerFactory.getLogger(WalletBillWebService.class);
    public static final String Query = op(WalletBillWebService.class, "Query");
    public static final String GetWalletType = op(WalletBillWebService.class, "GetWalletType");
    public static final String GetBillType = op(WalletBillWebService.class, "GetBillType");

    public WalletBillWebService() {

    }

    //钱包账单查询，以post方式请求
    public Result doQuery(String walletBillCode, String walletType, String billType, String startDate, String endDate, String currentPageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("walletBillCode", walletBillCode);
        params.put("walletType", walletType);
        params.put("billType", billType);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // Page size is not a parameter: it always comes from getDefaultPageSize(), so callers
        // choose only the page index.
        params.put("pageSize", String.valueOf(getDefaultPageSize()));
        params.put("currentPageIndex", currentPageIndex);
        Result result = Rest.getInstance().post(service(Query), params);
        logger.info("doQuery Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    public Result doGetWalletType() {
        // Passes null as the parameter map because these lookups take no inputs.
        Result result = Rest.getInstance().get(service(GetWalletType), null);
        logger.info("doGetWalletType Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    public Result doGetBillType() {
        Result result = Rest.getInstance().get(service(GetBillType), null);
        logger.info("doGetBillType Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
}
