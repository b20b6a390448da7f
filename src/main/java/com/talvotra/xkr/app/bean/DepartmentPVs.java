/*
 * Holds one PV record linking a member to a child code over a date range, with PV, NewPV and
 * ExchangePV kept as text. All fields default to empty strings and pass through getters and
 * setters unchanged, and the class is not Serializable.
 */
package com.talvotra.xkr.app.bean;

public class DepartmentPVs {
    String MemberCode = "";
    String FromChildCode = "";
    /**
     * The three PV values are strings with no arithmetic linking them here; callers parse them and
     * keep any totals consistent.
     */
    String PV = "";
    String NewPV = "";
    String ExchangePV = "";
    /**
     * StartDate and EndDate are not parsed or checked for order, so an end before the start is
     * stored as given.
     */
    String StartDate = "";
    String EndDate = "";

    public DepartmentPVs() {
    }

    /**
     * The PV parameter shares the field's exact name, so both this constructor and setPV need the
     * this prefix; the other parameters differ in case and assign directly.
     */
    public DepartmentPVs(String memberCode, String fromChildCode, String PV, String newPV, String exchangePV, String startDate, String endDate) {
        MemberCode = memberCode;
        FromChildCode = fromChildCode;
        this.PV = PV;
        NewPV = newPV;
        ExchangePV = exchangePV;
        StartDate = startDate;
        EndDate = endDate;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getFromChildCode() {
        return FromChildCode;
    }

    public void setFromChildCode(String fromChildCode) {
        FromChildCode = fromChildCode;
    }

    public String getPV() {
        return PV;
    }

    public void setPV(String PV) {
        this.PV = PV;
    }

    public String getNewPV() {
        return NewPV;
    }

    public void setNewPV(String newPV) {
        NewPV = newPV;
    }

    public String getExchangePV() {
        return ExchangePV;
    }

    public void setExchangePV(String exchangePV) {
        ExchangePV = exchangePV;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    @Override
    public String toString() {
        return "DepartmentPVs{" +
                "MemberCode='" + MemberCode + '\'' +
                ", FromChildCode='" + FromChildCode + '\'' +
                ", PV='" + PV + '\'' +
                ", NewPV='" + NewPV + '\'' +
                ", ExchangePV='" + ExchangePV + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                '}';
    }
}
