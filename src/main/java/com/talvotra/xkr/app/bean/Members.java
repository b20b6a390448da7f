/*
 * Holds one member record as thirty-five strings. They cover member, node, recommender and payer
 * codes, an activation PV, shop, band and order codes, and personal and address details. The rest
 * are activation and status flags, audit fields and bank details. All fields start as empty
 * strings and change only through setters or the all-fields constructor, without parsing or
 * validation. It overlaps MemberProfiles in many field names, but the two share no supertype, so
 * data moves between them only by copying getter to setter.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's members. Any field change
 * makes instances serialized earlier unreadable with InvalidClassException.
 */
public class Members implements Serializable{
    /**
     * Fields have package access and default to "", so same-package code can skip the accessors. A
     * getter returns "" rather than null for anything never set.
     */
    String MemberId= "";
    String MemberCode= "";
    String NodeMemberCode= "";
    String RecommenderMemberCode= "";
    /**
     * ActivatePV is text, so callers parse it before arithmetic. Integer.parseInt on the default
     * "" throws NumberFormatException.
     */
    String ActivatePV= "";
    String ShopCode= "";
    String MemberBand= "";
    String FullName= "";
    String Gender= "";
    String IDCard= "";
    String Province= "";
    String City= "";
    String Address= "";
    String MobilePhone= "";
    String PostalCode= "";
    /**
     * IsActivated and IsValid are strings compared as text, and Status is a separate field. No
     * method derives one of these from another, so each must be set on its own.
     */
    String IsActivated= "";
    String IsValid= "";
    String CreatedByUserId= "";
    /**
     * CreationTime and ActivatedTime hold whatever text the caller stores. Comparing them as
     * strings orders them correctly only if every value uses the same fixed-width layout.
     */
    String CreationTime= "";
    /**
     * LastModifiedByUserId comes before LastModificationTime here and in the constructor, the
     * reverse of MemberProfiles. Copying positional arguments between the two classes swaps these
     * values silently.
     */
    String LastModifiedByUserId= "";
    String LastModificationTime= "";
    String Status= "";
    String County= "";
    String ActivatedTime= "";
    String BirthDate= "";
    String UserNodeType= "";
    /**
     * BankAccountName and IDCardName are independent fields. Nothing checks that they match
     * FullName or each other.
     */
    String BankAccountName= "";
    String OrderCode= "";
    /**
     * MemberBandName and UserNodeTypeName are labels stored beside their codes, MemberBand and
     * UserNodeType. Setting a code does not refresh its label.
     */
    String MemberBandName= "";
    String UserNodeTypeName= "";
    String PayerMemberCode= "";
    String IDCardName= "";
    String BankName= "";
    String BankBranchName= "";
    String BankAccountNumber= "";

    /**
     * Leaves every field at "", and callers then fill fields one at a time through setters.
     */
    public Members() {
    }

    /**
     * Takes all thirty-five fields positionally, from MemberId to BankAccountNumber in declaration
     * order. As every parameter is a String, a misplaced argument compiles and lands in the wrong
     * field. A null argument replaces the "" default.
     */
    public Members(String memberId, String memberCode, String nodeMemberCode, String recommenderMemberCode, String activatePV, String shopCode, String memberBand, String fullName, String gender, String IDCard, String province, String city, String address, String mobilePhone, String postalCode, String isActivated, String isValid, String createdByUserId, String creationTime, String lastModifiedByUserId, String lastModificationTime, String status, String county, String activatedTime, String birthDate, String userNodeType, String bankAccountName, String orderCode, String memberBandName, String userNodeTypeName, String payerMemberCode, String IDCardName, String bankName, String bankBranchName, String bankAccountNumber) {
        MemberId = memberId;
        MemberCode = memberCode;
        NodeMemberCode = nodeMemberCode;
        RecommenderMemberCode = recommenderMemberCode;
        ActivatePV = activatePV;
        ShopCode = shopCode;
        MemberBand = memberBand;
        FullName = fullName;
        Gender = gender;
        // this is needed because the parameter name matches the field exactly; without it the
        // field would keep "". IDCardName below relies on the same rule.
        this.IDCard = IDCard;
        Province = province;
        City = city;
        Address = address;
        MobilePhone = mobilePhone;
        PostalCode = postalCode;
        IsActivated = isActivated;
        IsValid = isValid;
        CreatedByUserId = createdByUserId;
        CreationTime = creationTime;
        LastModifiedByUserId = lastModifiedByUserId;
        LastModificationTime = lastModificationTime;
        Status = status;
        County = county;
        ActivatedTime = activatedTime;
        BirthDate = birthDate;
        UserNodeType = userNodeType;
        BankAccountName = bankAccountName;
        OrderCode = orderCode;
        MemberBandName = memberBandName;
        UserNodeTypeName = userNodeTypeName;
        PayerMemberCode = payerMemberCode;
        this.IDCardName = IDCardName;
        BankName = bankName;
        BankBranchName = bankBranchName;
        BankAccountNumber = bankAccountNumber;
    }

    public String getMemberId() {
        return MemberId;
    }

    /**
     * Setters store arguments unchanged, with no trimming, validation or null replacement. Once
     * null is set, the matching getter returns null.
     */
    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getNodeMemberCode() {
        return NodeMemberCode;
    }

    public void setNodeMemberCode(String nodeMemberCode) {
        NodeMemberCode = nodeMemberCode;
    }

    public String getRecommenderMemberCode() {
        return RecommenderMemberCode;
    }

    public void setRecommenderMemberCode(String recommenderMemberCode) {
        RecommenderMemberCode = recommenderMemberCode;
    }

    public String getActivatePV() {
        return ActivatePV;
    }

    public void setActivatePV(String activatePV) {
        ActivatePV = activatePV;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    public String getMemberBand() {
        return MemberBand;
    }

    public void setMemberBand(String memberBand) {
        MemberBand = memberBand;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getIDCard() {
        return IDCard;
    }

    /**
     * Uses this for the same shadowing reason as the constructor; without it this setter would
     * leave the field unchanged.
     */
    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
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

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public String getIsActivated() {
        return IsActivated;
    }

    public void setIsActivated(String isActivated) {
        IsActivated = isActivated;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getCreatedByUserId() {
        return CreatedByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        CreatedByUserId = createdByUserId;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getLastModifiedByUserId() {
        return LastModifiedByUserId;
    }

    public void setLastModifiedByUserId(String lastModifiedByUserId) {
        LastModifiedByUserId = lastModifiedByUserId;
    }

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(String lastModificationTime) {
        LastModificationTime = lastModificationTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String county) {
        County = county;
    }

    public String getActivatedTime() {
        return ActivatedTime;
    }

    public void setActivatedTime(String activatedTime) {
        ActivatedTime = activatedTime;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getUserNodeType() {
        return UserNodeType;
    }

    public void setUserNodeType(String userNodeType) {
        UserNodeType = userNodeType;
    }

    public String getBankAccountName() {
        return BankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        BankAccountName = bankAccountName;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getMemberBandName() {
        return MemberBandName;
    }

    public void setMemberBandName(String memberBandName) {
        MemberBandName = memberBandName;
    }

    public String getUserNodeTypeName() {
        return UserNodeTypeName;
    }

    public void setUserNodeTypeName(String userNodeTypeName) {
        UserNodeTypeName = userNodeTypeName;
    }

    /**
     * PayerMemberCode is separate from MemberCode and RecommenderMemberCode. Nothing here checks
     * that it names an existing member or differs from the others.
     */
    public String getPayerMemberCode() {
        return PayerMemberCode;
    }

    public void setPayerMemberCode(String payerMemberCode) {
        PayerMemberCode = payerMemberCode;
    }

    public String getIDCardName() {
        return IDCardName;
    }

    public void setIDCardName(String IDCardName) {
        this.IDCardName = IDCardName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankBranchName() {
        return BankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        BankBranchName = bankBranchName;
    }

    /**
     * Account numbers are strings, so leading zeros and spacing survive exactly as stored.
     * Converting to a number would drop the leading zeros.
     */
    public String getBankAccountNumber() {
        return BankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        BankAccountNumber = bankAccountNumber;
    }
}
