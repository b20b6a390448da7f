/*
 * Holds one delivery address record as string fields, set through the twelve-argument constructor
 * or the setters and read through the getters. Unlike Messages, no field has an initializer, so a
 * default-constructed instance holds null in every field until it is set. It is Serializable and
 * prints all fields through toString. It checks nothing, so a flag such as IsDefault or IsValid is
 * whatever text the caller stored.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID, the JVM computes one from the fields, so changing the field list
 * breaks reading instances serialized before the change.
 */
public class MyAddress implements Serializable {
    String AddressId;
    String MemberCode;
    String Consignee;
    String Address;
    String MobilePhone;
    String Province;
    String City;
    String County;
    /**
     * IsDefault is stored per record, and nothing here ensures that only one address of a member
     * carries the default flag.
     */
    String IsDefault;
    String CreationTime;
    String IsValid;
    String Status;

    public MyAddress() {
    }

    /**
     * Parameters are positional Strings in field order, so a swapped pair such as province and
     * city compiles and is stored as given.
     */
    public MyAddress(String addressId, String memberCode, String consignee, String address, String mobilePhone, String province, String city, String county, String isDefault, String creationTime, String isValid, String status) {
        AddressId = addressId;
        MemberCode = memberCode;
        Consignee = consignee;
        Address = address;
        MobilePhone = mobilePhone;
        Province = province;
        City = city;
        County = county;
        IsDefault = isDefault;
        CreationTime = creationTime;
        IsValid = isValid;
        Status = status;
    }

    public String getAddressId() {
        return AddressId;
    }

    public void setAddressId(String addressId) {
        AddressId = addressId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String county) {
        County = county;
    }

    public String getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(String isDefault) {
        IsDefault = isDefault;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public String toString() {
        // Null fields are concatenated as the text null inside the quotes, so a fresh instance
        // prints MyAddress{AddressId='null', MemberCode='null', ...}.
        return "MyAddress{" +
                "AddressId='" + AddressId + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", Consignee='" + Consignee + '\'' +
                ", Address='" + Address + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", County='" + County + '\'' +
                ", IsDefault='" + IsDefault + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", IsValid='" + IsValid + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
