/*
 * Builds request addresses. op derives an operation name from a web service class and a method
 * name, and service prefixes that name with the current host and /Api/.
 */
package com.talvotra.xkr.app.webservice;

import com.talvotra.xkr.app.api.ApiConfig;

/**
 * 业务接口基类
 */
public class BaseWebService {

    /**
     * 操作名：类名去掉WebService(Webservice)后缀 + "/" + 方法名，如 Authentication/Authenticate
     */
    public static String op(Class<?> cls, String name) {
        String className = cls.getSimpleName();
        if (className.endsWith("WebService") || className.endsWith("Webservice")) {
            // Both suffixes are ten characters long, so one substring length removes either; e.g.
            // ProductWebService with QueryProducts gives Product/QueryProducts. A class without
            // the suffix keeps its full simple name.
            className = className.substring(0, className.length() - "WebService".length());
        }
        return className + "/" + name;
    }

    /**
     * 请求地址，每次调用时读取当前的服务器地址
     */
    public String service(String op) {
        return ApiConfig.getHost() + "/Api/" + op;
    }

    /**
     * 默认每页大小
     */
    public int getDefaultPageSize() {
        // Follows ApiConfig, so ApiConfig.setPageSize changes the value for later calls.
        return ApiConfig.getPageSize();
    }
}
