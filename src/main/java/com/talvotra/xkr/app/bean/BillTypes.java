/*
 * Bill type code and display name, filled by Result's reflection mapper from JSON keys that
 * exactly match the field names.
 */
package com.talvotra.xkr.app.bean;

/**
 * 账单类型
 */
public class BillTypes {

    private String BillType;
    private String BillTypeName;

    public String getBillType() {
        return BillType;
    }

    public String getBillTypeName() {
        return BillTypeName;
    }
}
