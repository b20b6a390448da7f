/*
 * Holds one bulletin record as seven text fields, with getters and setters that pass values
 * through unchanged and a toString that prints every field. Each field starts as an empty string,
 * so a bean built with the no-arg constructor returns empty strings, not null, until a setter or
 * the full constructor stores something else. The class is Serializable without a declared
 * serialVersionUID, so the JVM derives one from the class shape and any field change alters the
 * serialized form.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

public class Bulletins implements Serializable {
    String BulletinId = "";
    String Subject = "";
    String Content = "";
    /**
     * UserType and UserTypeName are set independently; nothing here derives the name from the type
     * or checks that they match.
     */
    String UserType = "";
    /**
     * IsActivated is a text flag with no parsing or validation, so callers must compare against
     * the exact string they store.
     */
    String IsActivated = "";
    String CreationTime = "";
    String UserTypeName = "";

    public Bulletins() {
    }

    public Bulletins(String bulletinId, String subject, String content, String userType, String isActivated, String creationTime, String userTypeName) {
        BulletinId = bulletinId;
        Subject = subject;
        Content = content;
        UserType = userType;
        IsActivated = isActivated;
        CreationTime = creationTime;
        UserTypeName = userTypeName;
    }

    public String getBulletinId() {
        return BulletinId;
    }

    public void setBulletinId(String bulletinId) {
        BulletinId = bulletinId;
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

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getIsActivated() {
        return IsActivated;
    }

    public void setIsActivated(String isActivated) {
        IsActivated = isActivated;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        UserTypeName = userTypeName;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, each in single quotes; a null value shows as null
        // through string concatenation.
        return "Bulletins{" +
                "BulletinId='" + BulletinId + '\'' +
                ", Subject='" + Subject + '\'' +
                ", Content='" + Content + '\'' +
                ", UserType='" + UserType + '\'' +
                ", IsActivated='" + IsActivated + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", UserTypeName='" + UserTypeName + '\'' +
                '}';
    }
}
