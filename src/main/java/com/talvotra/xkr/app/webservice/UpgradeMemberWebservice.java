/*
 * Client for member upgrade records: saving an upgrade, paged listing, paying and voiding. Each
 * method builds a string map and posts it through the shared Rest instance to the endpoint
 * service() resolves from an operation constant. It logs the result code, message and response
 * text and returns the Result unchanged. Save, pay and void all send the record under the
 * upgradeMemberId key, while the listing filters by memberCode and upgradeMemberCode.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 个人会员接口
 */
public class UpgradeMemberWebservice extends BaseWebService{

    private static final Logger logger = LoggerFactory.getLogger(RenewalWebService.class);

    public static final String SaveUpgradeMember = op(UpgradeMemberWebservice.class,"SaveUpgradeMember");
    public static final String QueryUpgradeMemberList = op(UpgradeMemberWebservice.class,"QueryUpgradeMemberList");
    public static final String PayOrder = op(UpgradeMemberWebservice.class,"PayOrder");
    /**
     * InvalidOrder is private, so doInvalidOrder is the only way to reach it; the other three
     * constants are public.
     */
    private static final String InvalidOrder = op(UpgradeMemberWebservice.class,"InvalidOrder");

    public Result doSaveUpgradeMember(String upgradeMemberId,String memberCode,String memberBand){
        Map<String, String> param = new HashMap<String, String>();
        param.put("upgradeMemberId", upgradeMemberId);
        param.put("memberCode", memberCode);
        // Values go in unchecked; a null argument becomes a null map entry rather than an error
        // here.
        param.put("memberBand",memberBand);

        Result result = Rest.getInstance().post(service(SaveUpgradeMember), param);
        logger.info("doSaveUpgradeMember Result=" + result.getResult() + ";message=" + result.getMessage()+
                ";ResponseText="+result.getResponseText());
        return result;
    }

    public Result doQueryUpgradeMemberList(String memberCode, String upgradeMemberCode,
                                           String memberName, String status, String beginDate, String endDate, String currentPageIndex){
        Map<String, String> param = new HashMap<String, String>();
        param.put("memberCode", memberCode);
        param.put("upgradeMemberCode", upgradeMemberCode);
        param.put("memberName", memberName);
        param.put("status", status);
        param.put("beginDate", beginDate);
        param.put("endDate", endDate);
        // Page size is taken from getDefaultPageSize() rather than from the caller.
        param.put("pageSize", String.valueOf(getDefaultPageSize()));
        param.put("currentPageIndex", currentPageIndex);

        Result result = Rest.getInstance().post(service(QueryUpgradeMemberList), param);
        logger.info("doQueryUpgradeMemberList Result=" + result.getResult() + ";message=" + result.getMessage()+
                ";ResponseText="+result.getResponseText());
        return result;
    }

    public Result doPayOrder(String upgradeMemberId){
        Map<String, String> param = new HashMap<String, String>();
        param.put("upgradeMemberId", upgradeMemberId);

        Result result = Rest.getInstance().post(service(PayOrder), param);
        logger.info("doPayOrder Result=" + result.getResult() + ";message=" + result.getMessage()+
                ";ResponseText="+result.getResponseText());
        return result;
    }

    public Result doInvalidOrder(String upgradeMemberId){
        Map<String, String> param = new HashMap<String, String>();
        // Voiding sends only the record id, with no inValid flag as in the remitting and
        // renewal-order services.
        param.put("upgradeMemberId", upgradeMemberId);

        Result result = Rest.getInstance().post(service(InvalidOrder), param);
        logger.info("doInvalidOrder Result=" + result.getResult() + ";message=" + result.getMessage()+
                ";ResponseText="+result.getResponseText());
        return result;
    }
}
