/*
 * Client for withdrawal operations: balance, submitting a withdrawal order, paged order search,
 * voiding an order and listing wallet types. Each method puts its string arguments into a map
 * under fixed keys and sends it through the shared Rest client. Reads use get with no params, and
 * the rest use post. Each method then logs the Result's code and message and returns the Result
 * unchanged, so callers must read success and data from the Result themselves.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 申请提现相关业务
 */
public class ApplyCashWebService extends BaseWebService {

    private static final Logger logger = LoggerFactory.getLogger(ApplyCashWebService.class);

    public static final String GetMemberBalance = op(ApplyCashWebService.class, "GetMemberBalance");
    public static final String SaveApplyCashOrder = op(ApplyCashWebService.class, "SaveApplyCashOrder");
    public static final String Query = op(ApplyCashWebService.class, "Query");
    public static final String InvalidOrder = op(ApplyCashWebService.class, "InvalidOrder");
    public static final String GetWalletType = op(ApplyCashWebService.class, "GetWalletType");

    /**
     * Takes no arguments; the request carries no params.
     */
    public Result doGetMemberBalance() {
        Result result = Rest.getInstance().get(service(GetMemberBalance), null);
        logger.info("doGetMemberBalance Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * All four values are sent as strings, so the amount is not parsed or range-checked here.
     */
    public Result doSaveApplyCashOrder(String bankCardId, String walletType, String amount, String remark) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("bankCardId", bankCardId); // 申请提现卡号
        params.put("walletType", walletType); // 钱包类型
        params.put("amount", amount); // 申请提现金额
        params.put("remark", remark); // 备注
        Result result = Rest.getInstance().post(service(SaveApplyCashOrder), params);
        logger.info("doSaveApplyCashOrder Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * The filters are passed as given, along with the default page size.
     */
    public Result doQuery(String applyCashCode, String walletType, String statusType, String startDate, String endDate, String currentPageIndex) {
        // Unlike ApplyCashWebService's other calls, the page size is set by this class and not by
        // the caller.
        Map<String, String> params = new HashMap<String, String>();
        params.put("applyCashCode", applyCashCode); // 申请码
        params.put("walletType", walletType); // 钱包类型
        params.put("statusType", statusType); // 订单状态
        params.put("startDate", startDate); // 开始日期
        params.put("endDate", endDate); // 结束日期
        params.put("pageSize", String.valueOf(getDefaultPageSize())); // 每页大小
        params.put("currentPageIndex", currentPageIndex); // 当前页码
        Result result = Rest.getInstance().post(service(Query), params);
        logger.info("doQuery Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
    
    public Result doInvalidOrder(String applyCashId, String inValid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("applyCashId", applyCashId);
        // Sent as a string and not a boolean, so callers pass the text form.
        params.put("inValid", inValid); // 取消订单为true
        Result result = Rest.getInstance().post(service(InvalidOrder), params);
        logger.info("doInvalidOrder Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
    
    /**
     * Wallet type values from here are what walletType in the save and query calls expects.
     */
    public Result doGetWalletType() {
        Result result = Rest.getInstance().get(service(GetWalletType), null);
        logger.info("doGetWalletType Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
    
}
