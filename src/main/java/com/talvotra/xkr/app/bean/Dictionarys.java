/*
 * Data dictionary entry with a value, display text and position index. All are strings, so a JSON
 * position of 1 is stored as "1".
 */
package com.talvotra.xkr.app.bean;

/**
 * 数据字典项，PositionIndex从1开始
 */
public class Dictionarys {

    private String Value;
    private String Text;
    private String PositionIndex;

    public String getValue() {
        return Value;
    }

    public String getText() {
        return Text;
    }

    public String getPositionIndex() {
        return PositionIndex;
    }
}
