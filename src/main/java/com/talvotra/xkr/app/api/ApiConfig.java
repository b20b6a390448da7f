/*
 * Holds process-wide static settings: the server base address, which is empty until set, and the
 * page size, which is 10 until changed. The setters overwrite these values without validation or
 * synchronization.
 */
package com.talvotra.xkr.app.api;

/**
 * 服务器地址与翻页参数
 */
public class ApiConfig {

    /**
     * 服务器地址，如 https://app.xxx.com，登录时设置
     */
    private static String host = "";

    /**
     * 每页大小，登录后由站点参数AppPageSize设置
     */
    private static int pageSize = 10;

    public static String getHost() {
        return host;
    }

    public static void setHost(String host) {
        ApiConfig.host = host;
    }

    public static int getPageSize() {
        return pageSize;
    }

    public static void setPageSize(int pageSize) {
        ApiConfig.pageSize = pageSize;
    }
}
