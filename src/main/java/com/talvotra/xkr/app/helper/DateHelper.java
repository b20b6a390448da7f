/*
 * Reformats server timestamps for display by dropping the seconds, and passes through any value it
 * cannot parse.
 */
package com.talvotra.xkr.app.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期显示格式
 */
public class DateHelper {

    /**
     * 服务器时间 yyyy-MM-dd HH:mm:ss 转为 yyyy-MM-dd HH:mm 显示，其它格式原样返回
     */
    public static String DateFormatting(String date) {
        if (date == null || date.length() == 0) {
            return "";
        }
        try {
            // The formatters are created on each call, so nothing is shared between threads; e.g.
            // a value ending in 15:32:07 comes out ending in 15:32.
            SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            SimpleDateFormat target = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            return target.format(source.parse(date));
        } catch (ParseException e) {
            // e.g. a date written with slashes fails to parse and is shown unchanged.
            return date;
        }
    }
}
