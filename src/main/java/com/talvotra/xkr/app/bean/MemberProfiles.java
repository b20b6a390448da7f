/*
 * Holds one member's profile as forty-five strings. They cover identity and contact details, band
 * and honour codes with their display names, and links to a node, a recommender and left, middle
 * and right children. The rest are status flags, nickname, avatar URL and OpenId, and bank
 * details. Every field starts as an empty string and changes only through its setter or the
 * all-fields constructor; no method parses, validates or cross-checks anything.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's members. Adding, removing
 * or renaming a field therefore makes profiles serialized earlier fail to deserialize with
 * InvalidClassException.
 */
public class MemberProfiles implements Serializable{
    /**
     * Fields have package access and default to "", so same-package code can bypass the accessors.
     * An unset value reads as empty, not null: getCity() == null is false unless null was
     * explicitly stored.
     */
    String MemberProfileId= "";
    String FullName= "";
    String Gender= "";
    String Province= "";
    String City= "";
    String Address= "";
    String MobilePhone= "";
    /**
     * MemberBand holds a code and MemberBandName its label, and nothing keeps them in step.
     * Changing one leaves the other stale until it is set too. HonourBand, RegisterMemberBand and
     * UserNodeType pair with their Name fields the same way.
     */
    String MemberBand= "";
    String NodeMemberCode= "";
    String RecommenderMemberCode= "";
    /**
     * PurchasePV is text like every amount here. Callers must parse it, and Integer.parseInt on
     * the default "" throws NumberFormatException, so unset values need a guard.
     */
    String PurchasePV= "";
    String CreationTime= "";
    String LastModificationTime= "";
    /**
     * Both here and in the constructor, LastModificationTime comes before LastModifiedByUserId.
     * Members takes these two the other way round, so positional arguments copied from one
     * constructor call to the other swap them without a compile error.
     */
    String LastModifiedByUserId= "";
    String MemberCode= "";
    String UserId= "";
    String County= "";
    String BirthDate= "";
    /**
     * IsLocked, IsValid, IsFrozen and IsProhibited are strings, not booleans, so tests must
     * compare text. The "" default, for example, equals neither "1" nor "0".
     */
    String IsLocked= "";
    String UserNodeType= "";
    /**
     * The three child codes are set independently. Nothing stops two slots from holding the same
     * code, or a slot from holding this member's own MemberCode.
     */
    String LeftChildMemberCode= "";
    String MiddleChildMemberCode= "";
    String RightChildMemberCode= "";
    /**
     * IDCard, IDCardName and the bank fields are stored and returned exactly as given. toString is
     * not overridden, so printing a profile shows the class name and hash code, not these values.
     */
    String IDCard= "";
    String HonourBand= "";
    String UserStatus= "";
    String UserNodeTypeName= "";
    String RegisterMemberBandName= "";
    String HonourBandName= "";
    String RenewalDiscount= "";
    String MemberBandName= "";
    String RegisterMemberBand= "";
    String IsValid= "";
    String IsFrozen= "";
    String MemberStatus= "";
    String IsProhibited= "";
    String Layer= "";
    String IDCardName= "";
    String HeadImgUrl= "";
    String NickName= "";
    String OpenId= "";
    String BankName= "";
    String BankBranchName= "";
    String BankAccountNumber= "";
    String ShopCode= "";

    public MemberProfiles() {
    }

    /**
     * Takes all forty-five fields positionally, in declaration order from MemberProfileId to
     * ShopCode. Every parameter is a String, so two arguments in the wrong order still compile and
     * each lands in the other's field. Any null argument replaces the "" default.
     */
    public MemberProfiles(String memberProfileId, String fullName, String gender, String province, String city, String address, String mobilePhone, String memberBand, String nodeMemberCode, String recommenderMemberCode, String purchasePV, String creationTime, String lastModificationTime, String lastModifiedByUserId, String memberCode, String userId, String county, String birthDate, String isLocked, String userNodeType, String leftChildMemberCode, String middleChildMemberCode, String rightChildMemberCode, String IDCard, String honourBand, String userStatus, String userNodeTypeName, String registerMemberBandName, String honourBandName, String renewalDiscount, String memberBandName, String registerMemberBand, String isValid, String isFrozen, String memberStatus, String isProhibited, String layer, String IDCardName, String headImgUrl, String nickName, String openId, String bankName, String bankBranchName, String bankAccountNumber, String shopCode) {
        MemberProfileId = memberProfileId;
        FullName = fullName;
        Gender = gender;
        Province = province;
        City = city;
        Address = address;
        MobilePhone = mobilePhone;
        MemberBand = memberBand;
        NodeMemberCode = nodeMemberCode;
        RecommenderMemberCode = recommenderMemberCode;
        PurchasePV = purchasePV;
        CreationTime = creationTime;
        LastModificationTime = lastModificationTime;
        LastModifiedByUserId = lastModifiedByUserId;
        MemberCode = memberCode;
        UserId = userId;
        County = county;
        BirthDate = birthDate;
        IsLocked = isLocked;
        UserNodeType = userNodeType;
        LeftChildMemberCode = leftChildMemberCode;
        MiddleChildMemberCode = middleChildMemberCode;
        RightChildMemberCode = rightChildMemberCode;
        // this is required because the parameter is named IDCard exactly like the field. Without
        // it the line assigns the parameter to itself and the field keeps "". The same holds for
        // IDCardName below.
        this.IDCard = IDCard;
        HonourBand = honourBand;
        UserStatus = userStatus;
        UserNodeTypeName = userNodeTypeName;
        RegisterMemberBandName = registerMemberBandName;
        HonourBandName = honourBandName;
        RenewalDiscount = renewalDiscount;
        MemberBandName = memberBandName;
        RegisterMemberBand = registerMemberBand;
        IsValid = isValid;
        IsFrozen = isFrozen;
        MemberStatus = memberStatus;
        IsProhibited = isProhibited;
        Layer = layer;
        this.IDCardName = IDCardName;
        HeadImgUrl = headImgUrl;
        NickName = nickName;
        OpenId = openId;
        BankName = bankName;
        BankBranchName = bankBranchName;
        BankAccountNumber = bankAccountNumber;
        ShopCode = shopCode;
    }

    /**
     * Getters return the stored reference and setters store the argument as given, with no
     * trimming or null replacement. After setMemberProfileId(null), this getter returns null.
     */
    public String getMemberProfileId() {
        return MemberProfileId;
    }

    public void setMemberProfileId(String memberProfileId) {
        MemberProfileId = memberProfileId;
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

    public String getMemberBand() {
        return MemberBand;
    }

    public void setMemberBand(String memberBand) {
        MemberBand = memberBand;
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

    public String getPurchasePV() {
        return PurchasePV;
    }

    public void setPurchasePV(String purchasePV) {
        PurchasePV = purchasePV;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(String lastModificationTime) {
        LastModificationTime = lastModificationTime;
    }

    public String getLastModifiedByUserId() {
        return LastModifiedByUserId;
    }

    public void setLastModifiedByUserId(String lastModifiedByUserId) {
        LastModifiedByUserId = lastModifiedByUserId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String county) {
        County = county;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getIsLocked() {
        return IsLocked;
    }

    public void setIsLocked(String isLocked) {
        IsLocked = isLocked;
    }

    public String getUserNodeType() {
        return UserNodeType;
    }

    public void setUserNodeType(String userNodeType) {
        UserNodeType = userNodeType;
    }

    /**
     * Each child getter reads only its own slot. Code walking the tree must call all three and
     * handle both "" and null, since either can be stored.
     */
    public String getLeftChildMemberCode() {
        return LeftChildMemberCode;
    }

    public void setLeftChildMemberCode(String leftChildMemberCode) {
        LeftChildMemberCode = leftChildMemberCode;
    }

    public String getMiddleChildMemberCode() {
        return MiddleChildMemberCode;
    }

    public void setMiddleChildMemberCode(String middleChildMemberCode) {
        MiddleChildMemberCode = middleChildMemberCode;
    }

    public String getRightChildMemberCode() {
        return RightChildMemberCode;
    }

    public void setRightChildMemberCode(String rightChildMemberCode) {
        RightChildMemberCode = rightChildMemberCode;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getHonourBand() {
        return HonourBand;
    }

    public void setHonourBand(String honourBand) {
        HonourBand = honourBand;
    }

    public String getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(String userStatus) {
        UserStatus = userStatus;
    }

    public String getUserNodeTypeName() {
        return UserNodeTypeName;
    }

    public void setUserNodeTypeName(String userNodeTypeName) {
        UserNodeTypeName = userNodeTypeName;
    }

    public String getRegisterMemberBandName() {
        return RegisterMemberBandName;
    }

    public void setRegisterMemberBandName(String registerMemberBandName) {
        RegisterMemberBandName = registerMemberBandName;
    }

    public String getHonourBandName() {
        return HonourBandName;
    }

    public void setHonourBandName(String honourBandName) {
        HonourBandName = honourBandName;
    }

    public String getRenewalDiscount() {
        return RenewalDiscount;
    }

    public void setRenewalDiscount(String renewalDiscount) {
        RenewalDiscount = renewalDiscount;
    }

    public String getMemberBandName() {
        return MemberBandName;
    }

    public void setMemberBandName(String memberBandName) {
        MemberBandName = memberBandName;
    }

    public String getRegisterMemberBand() {
        return RegisterMemberBand;
    }

    public void setRegisterMemberBand(String registerMemberBand) {
        RegisterMemberBand = registerMemberBand;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getIsFrozen() {
        return IsFrozen;
    }

    public void setIsFrozen(String isFrozen) {
        IsFrozen = isFrozen;
    }

    public String getMemberStatus() {
        return MemberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        MemberStatus = memberStatus;
    }

    public String getIsProhibited() {
        return IsProhibited;
    }

    public void setIsProhibited(String isProhibited) {
        IsProhibited = isProhibited;
    }

    /**
     * Layer is text, as in the bonus classes, so compare it numerically only after parsing. As
     * strings, "10" sorts before "9".
     */
    public String getLayer() {
        return Layer;
    }

    public void setLayer(String layer) {
        Layer = layer;
    }

    public String getIDCardName() {
        return IDCardName;
    }

    public void setIDCardName(String IDCardName) {
        this.IDCardName = IDCardName;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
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
     * Account numbers are kept as strings, so leading zeros and any spaces survive exactly as
     * stored. Converting to a number would drop the leading zeros.
     */
    public String getBankAccountNumber() {
        return BankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        BankAccountNumber = bankAccountNumber;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }
}
