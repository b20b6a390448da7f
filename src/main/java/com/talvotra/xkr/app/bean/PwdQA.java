/*
 * Dictionary entry whose toString gives the text, so widgets that print items show the question.
 */
package com.talvotra.xkr.app.bean;

/**
 * 密保问题，取自数据字典，Text为问题
 */
public class PwdQA extends Dictionarys {

    @Override
    public String toString() {
        return getText();
    }
}
