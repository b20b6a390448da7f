/*
 * One tracking entry, holding the acceptance time and the station text, filled from JSON keys with
 * the same names.
 */
package com.talvotra.xkr.app.bean;

/**
 * 物流跟踪记录：时间和站点描述
 */
public class Logistics {

    private String AcceptTime;
    private String AcceptStation;

    public String getAcceptTime() {
        return AcceptTime;
    }

    public String getAcceptStation() {
        return AcceptStation;
    }
}
