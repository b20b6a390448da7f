/*
 * Wraps wallet exchange operations: saving a new exchange order and querying existing orders, both
 * by POST with string fields, plus a GET with no parameters for the exchange types. Operation keys
 * are built once from this class and fixed names, then mapped through service() on each call.
 * Every method logs the result code and message and returns the Result unchanged. The instance
 * holds no state between calls.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WalletExchangeWebService extends BaseWebService {

    private final static Logger logger = LoggerFactory.getLogger(WalletExchangeWebService.class);
    public static final String SaveWalletExchangeOrder = op(WalletExchangeWebService.class, "SaveWalletExchangeOrder");
    public static final String QueryWalletExchangeOrderList = op(WalletExchangeWebService.class, "QueryWalletExchangeOrderList");
    public static final String GetWalletExchangeType = op(WalletExchangeWebService.class, "GetWalletExchangeType");

    public WalletExchangeWebService() {

    }

    //钱包兑换，申请单保存
    public Result doSaveWalletExchangeOrder(String exchangeType, String toMemberCode, String amount, String remark) {
        // All four values are sent as the given strings; amount is sent as text and is not parsed
        // or checked here.
        Map<String, String> params = new HashMap<>();
        params.put("exchangeType", exchangeType);
        params.put("toMemberCode", toMemberCode);
        params.put("amount", amount);
        params.put("remark", remark);

        Result result = Rest.getInstance().post(service(SaveWalletExchangeOrder), params);
        logger.info("doSaveWalletExchangeOrder Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    //钱包兑换，查询兑换申请单列表
    public Result doQueryWalletExchangeOrderList(String walletExchangeCode, String walletType, String toMemberCode, String ToMemberName, String startDate, String endDate, String currentPageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("walletExchangeCode", walletExchangeCode);
        params.put("walletType", walletType);
        params.put("toMemberCode", toMemberCode);
        // This key is capitalised as ToMemberName, unlike the camel-case keys around it, so
        // renaming it changes the field name the backend receives.
        params.put("ToMemberName", ToMemberName);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // Page size comes from getDefaultPageSize(), as in the bill query.
        params.put("pageSize", String.valueOf(getDefaultPageSize()));
        params.put("currentPageIndex", currentPageIndex);

        Result result = Rest.getInstance().post(service(QueryWalletExchangeOrderList), params);
        logger.info("doQueryWalletExchangeOrderList Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    public Result doGetWalletExchangeType() {
        Result result = Rest.getInstance().get(service(GetWalletExchangeType), null);
        logger.info("doGetWalletExchangeType Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

}
