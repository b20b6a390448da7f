/*
 * Holds one message record as plain string fields, filled either in one go through the
 * fourteen-argument constructor or field by field through the setters, and read back through the
 * matching getters. Every field starts as an empty string, so a default-constructed instance
 * reports "" rather than null until a setter runs. The class is Serializable and has a toString
 * that prints every field. Nothing here validates, parses or links the values, so dates, flags and
 * identifiers are all kept as text.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID declared, so the JVM derives one from the class shape, and
 * adding, removing or renaming a field makes earlier serialized instances unreadable.
 */
public class Messages implements Serializable{
    /**
     * The "" initializers run before any constructor body, so the no-argument constructor leaves
     * each field empty, while the full constructor replaces each one, with null if null is passed.
     */
    String MessageId="";
    String MessageCode="";
    String ProfileId="";
    String Subject="";
    String Content="";
    String Category="";
    String ReplyDate="";
    String ReplyContent="";
    /**
     * IsReplied is free text beside ReplyDate and ReplyContent, and no code here keeps the three
     * consistent, so recording a reply through setters means setting each one separately.
     */
    String IsReplied="";
    String CreationTime="";
    String MemberName="";
    String MemberCode="";
        String ToMemberCode="";
        String ToMemberName="";

    public Messages() {
    }

    /**
     * Arguments are positional and all String, so swapping two of them still compiles and stores
     * each value in the wrong field.
     */
    public Messages(String messageId, String messageCode, String profileId, String subject, String content, String category, String replyDate, String replyContent, String isReplied, String creationTime, String memberName, String memberCode, String toMemberCode, String toMemberName) {
        MessageId = messageId;
        MessageCode = messageCode;
        ProfileId = profileId;
        Subject = subject;
        Content = content;
        Category = category;
        ReplyDate = replyDate;
        ReplyContent = replyContent;
        IsReplied = isReplied;
        CreationTime = creationTime;
        MemberName = memberName;
        MemberCode = memberCode;
        ToMemberCode = toMemberCode;
        ToMemberName = toMemberName;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public String getMessageCode() {
        return MessageCode;
    }

    public void setMessageCode(String messageCode) {
        MessageCode = messageCode;
    }

    public String getProfileId() {
        return ProfileId;
    }

    public void setProfileId(String profileId) {
        ProfileId = profileId;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public void setReplyDate(String replyDate) {
        ReplyDate = replyDate;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public String getIsReplied() {
        return IsReplied;
    }

    public void setIsReplied(String isReplied) {
        IsReplied = isReplied;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getToMemberCode() {
        return ToMemberCode;
    }

    public void setToMemberCode(String toMemberCode) {
        ToMemberCode = toMemberCode;
    }

    public String getToMemberName() {
        return ToMemberName;
    }

    public void setToMemberName(String toMemberName) {
        ToMemberName = toMemberName;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes without escaping: a message with MessageId "7"
        // and all else empty prints as Messages{MessageId='7', MessageCode='', ... and a null
        // field prints as 'null'.
        return "Messages{" +
                "MessageId='" + MessageId + '\'' +
                ", MessageCode='" + MessageCode + '\'' +
                ", ProfileId='" + ProfileId + '\'' +
                ", Subject='" + Subject + '\'' +
                ", Content='" + Content + '\'' +
                ", Category='" + Category + '\'' +
                ", ReplyDate='" + ReplyDate + '\'' +
                ", ReplyContent='" + ReplyContent + '\'' +
                ", IsReplied='" + IsReplied + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", MemberName='" + MemberName + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", ToMemberCode='" + ToMemberCode + '\'' +
                ", ToMemberName='" + ToMemberName + '\'' +
                '}';
    }
}
