/*
 * Holds one commission record for a member in a period. It covers the member's band, node and
 * recommender codes, left and right PV figures, bonus and subsidy amounts, a deduction, a fee, a
 * net amount and the reporting date range. Every value is a private String with one getter and one
 * setter that pass it through unchanged, and nothing here computes one figure from another. The
 * class is Serializable, but its fields have no initializers, so a fresh instance carries nulls
 * until each setter is called.
 */
package com.talvotra.xkr.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape and changing fields
 * changes the serialized form.
 */
public class DualCommissions implements Serializable {
    private String DualCommissionId; // --对碰奖Id
    /**
     * PeriodId and the StartDate/EndDate range are independent; nothing checks that they describe
     * the same period.
     */
    private String PeriodId; // --期号Id
    private String MemberCode; // --会员编码
    private String MemberBand; // --会员级别
    /**
     * NodeMemberCode and RecommenderMemberCode are stored as codes only, with no lookup or
     * validation against MemberCode here.
     */
    private String NodeMemberCode; // --节点会员编码
    private String RecommenderMemberCode; // --推荐人会员编码
    /**
     * The left and right PV fields form mirrored groups. Nothing here enforces any relation among
     * them, such as a total matching its parts, so whoever fills the bean must compute them
     * consistently.
     */
    private String LastLeftExchangePV; // --上期左区兑换PV
    private String LeftNewPV; // --左区新增业绩PV
    private String LeftPV; // --左区PV
    private String LastRightExchangePV; // --上期右区兑换PV
    private String RightNewPV; // --右区新增业绩PV
    private String RightPV; // --右区PV
    private String LeftExchangePV; // --本期左区兑换PV
    private String RightExchangePV; // --本期右区兑换PV
    private String LeftTotalPV; // --左区总业绩PV
    private String RightTotalPV; // --右区总业绩PV
    /**
     * The bonus and subsidy components are separate strings, and BonusAmount is not summed from
     * them here.
     */
    private String SalesBonus; // --销售奖
    private String LeaderBonus; // --领导奖
    private String RenewalBonus; // --续费奖
    private String ShopSubsidy; // --开店补贴
    private String OrderSubsidy; // --下单补贴
    private String BonusAmount; // --奖金总额
    private String DeducatedLimitedAmount; // --扣除的限额金额
    private String Fee; // --费用
    /**
     * IncomeAmount is stored as given, not derived from BonusAmount, the deduction and Fee; any
     * parsing and arithmetic belongs to the caller, which must also handle null.
     */
    private String IncomeAmount; // --实发总额
    private String CreationTime; // --创建时间
    /**
     * StartDate and EndDate are unparsed text with no order check.
     */
    private String StartDate; // --统计开始日期
    private String EndDate; // --统计结束日期
    private String MemberName; // --会员名称
    /**
     * MemberName and MemberBandName are display text held apart from MemberCode and MemberBand;
     * they are not looked up here.
     */
    private String MemberBandName; // --会员级别名称

    /**
     * Getters return the stored reference directly, which is null for any field not yet set.
     */
    public String getDualCommissionId() {
        return DualCommissionId;
    }

    /**
     * Every setter names its parameter exactly like the field, so the this prefix is what writes
     * the field. Dropping it turns the line into a self-assignment of the parameter and leaves the
     * field null.
     */
    public void setDualCommissionId(String DualCommissionId) {
        this.DualCommissionId = DualCommissionId;
    }

    public String getPeriodId() {
        return PeriodId;
    }

    public void setPeriodId(String PeriodId) {
        this.PeriodId = PeriodId;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public String getMemberBand() {
        return MemberBand;
    }

    public void setMemberBand(String MemberBand) {
        this.MemberBand = MemberBand;
    }

    public String getNodeMemberCode() {
        return NodeMemberCode;
    }

    public void setNodeMemberCode(String NodeMemberCode) {
        this.NodeMemberCode = NodeMemberCode;
    }

    public String getRecommenderMemberCode() {
        return RecommenderMemberCode;
    }

    public void setRecommenderMemberCode(String RecommenderMemberCode) {
        this.RecommenderMemberCode = RecommenderMemberCode;
    }

    public String getLastLeftExchangePV() {
        return LastLeftExchangePV;
    }

    public void setLastLeftExchangePV(String LastLeftExchangePV) {
        this.LastLeftExchangePV = LastLeftExchangePV;
    }

    public String getLeftNewPV() {
        return LeftNewPV;
    }

    public void setLeftNewPV(String LeftNewPV) {
        this.LeftNewPV = LeftNewPV;
    }

    public String getLeftPV() {
        return LeftPV;
    }

    public void setLeftPV(String LeftPV) {
        this.LeftPV = LeftPV;
    }

    public String getLastRightExchangePV() {
        return LastRightExchangePV;
    }

    public void setLastRightExchangePV(String LastRightExchangePV) {
        this.LastRightExchangePV = LastRightExchangePV;
    }

    public String getRightNewPV() {
        return RightNewPV;
    }

    public void setRightNewPV(String RightNewPV) {
        this.RightNewPV = RightNewPV;
    }

    public String getRightPV() {
        return RightPV;
    }

    public void setRightPV(String RightPV) {
        this.RightPV = RightPV;
    }

    public String getLeftExchangePV() {
        return LeftExchangePV;
    }

    public void setLeftExchangePV(String LeftExchangePV) {
        this.LeftExchangePV = LeftExchangePV;
    }

    public String getRightExchangePV() {
        return RightExchangePV;
    }

    public void setRightExchangePV(String RightExchangePV) {
        this.RightExchangePV = RightExchangePV;
    }

    public String getLeftTotalPV() {
        return LeftTotalPV;
    }

    public void setLeftTotalPV(String LeftTotalPV) {
        this.LeftTotalPV = LeftTotalPV;
    }

    public String getRightTotalPV() {
        return RightTotalPV;
    }

    public void setRightTotalPV(String RightTotalPV) {
        this.RightTotalPV = RightTotalPV;
    }

    public String getSalesBonus() {
        return SalesBonus;
    }

    public void setSalesBonus(String SalesBonus) {
        this.SalesBonus = SalesBonus;
    }

    public String getLeaderBonus() {
        return LeaderBonus;
    }

    public void setLeaderBonus(String LeaderBonus) {
        this.LeaderBonus = LeaderBonus;
    }

    public String getRenewalBonus() {
        return RenewalBonus;
    }

    public void setRenewalBonus(String RenewalBonus) {
        this.RenewalBonus = RenewalBonus;
    }

    public String getShopSubsidy() {
        return ShopSubsidy;
    }

    public void setShopSubsidy(String ShopSubsidy) {
        this.ShopSubsidy = ShopSubsidy;
    }

    public String getOrderSubsidy() {
        return OrderSubsidy;
    }

    public void setOrderSubsidy(String OrderSubsidy) {
        this.OrderSubsidy = OrderSubsidy;
    }

    public String getBonusAmount() {
        return BonusAmount;
    }

    public void setBonusAmount(String BonusAmount) {
        this.BonusAmount = BonusAmount;
    }

    public String getDeducatedLimitedAmount() {
        return DeducatedLimitedAmount;
    }

    public void setDeducatedLimitedAmount(String DeducatedLimitedAmount) {
        this.DeducatedLimitedAmount = DeducatedLimitedAmount;
    }

    public String getFee() {
        return Fee;
    }

    public void setFee(String Fee) {
        this.Fee = Fee;
    }

    public String getIncomeAmount() {
        return IncomeAmount;
    }

    public void setIncomeAmount(String IncomeAmount) {
        this.IncomeAmount = IncomeAmount;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    /**
     * With no toString override, printing an instance shows only the default class-name-and-hash
     * form inherited from Object.
     */
    public String getMemberBandName() {
        return MemberBandName;
    }

    public void setMemberBandName(String MemberBandName) {
        this.MemberBandName = MemberBandName;
    }
}
