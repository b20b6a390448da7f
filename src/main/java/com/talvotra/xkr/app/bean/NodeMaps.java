/*
 * Describes one member's node in a binary structure: the member's own code, a separate node member
 * code, the codes of its left and right children, and paired left and right values under three
 * headings. Links are kept only as member codes, not object references, so following the tree
 * means looking up each code elsewhere. All fields are private strings with no initializer, so
 * they start as null. The class is not Serializable and has no toString, so printing it yields the
 * default Object form.
 */
package com.talvotra.xkr.app.bean;

public class NodeMaps {
    /**
     * MemberCode identifies this record. NodeMemberCode and the two child codes refer to members
     * by code, and no check here stops them from repeating or from pointing back to this member.
     */
    private String MemberCode;
    private String MemberName;
    private String MemberBandName;
    private String NodeMemberCode;
    private String CreationTime;
    private String LeftChildMemberCode;
    private String RightChildMemberCode;
    /**
     * Each Left value has a Right counterpart that is set independently. The numbers are kept as
     * text, so any sum or comparison needs the caller to parse them and to handle null and empty
     * values.
     */
    private String LeftPV;
    private String RightPV;
    private String LeftExchangePV;
    private String RightExchangePV;
    private String LeftNewPV;
    private String RightNewPV;

    public NodeMaps() {

    }

    /**
     * Takes thirteen positional String parameters, with the left and right values next to each
     * other, so swapping one pair compiles and silently mirrors the node.
     */
    public NodeMaps(String memberCode, String memberName, String memberBandName, String nodeMemberCode, String creationTime, String leftChildMemberCode, String rightChildMemberCode, String leftPV, String rightPV, String leftExchangePV, String rightExchangePV, String leftNewPV, String rightNewPV) {
        MemberCode = memberCode;
        MemberName = memberName;
        MemberBandName = memberBandName;
        NodeMemberCode = nodeMemberCode;
        CreationTime = creationTime;
        LeftChildMemberCode = leftChildMemberCode;
        RightChildMemberCode = rightChildMemberCode;
        LeftPV = leftPV;
        RightPV = rightPV;
        LeftExchangePV = leftExchangePV;
        RightExchangePV = rightExchangePV;
        LeftNewPV = leftNewPV;
        RightNewPV = rightNewPV;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getMemberBandName() {
        return MemberBandName;
    }

    public void setMemberBandName(String memberBandName) {
        MemberBandName = memberBandName;
    }

    public String getNodeMemberCode() {
        return NodeMemberCode;
    }

    public void setNodeMemberCode(String nodeMemberCode) {
        NodeMemberCode = nodeMemberCode;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getLeftChildMemberCode() {
        return LeftChildMemberCode;
    }

    public void setLeftChildMemberCode(String leftChildMemberCode) {
        LeftChildMemberCode = leftChildMemberCode;
    }

    public String getRightChildMemberCode() {
        return RightChildMemberCode;
    }

    public void setRightChildMemberCode(String rightChildMemberCode) {
        RightChildMemberCode = rightChildMemberCode;
    }

    public String getLeftPV() {
        return LeftPV;
    }

    public void setLeftPV(String leftPV) {
        LeftPV = leftPV;
    }

    public String getRightPV() {
        return RightPV;
    }

    public void setRightPV(String rightPV) {
        RightPV = rightPV;
    }

    public String getLeftExchangePV() {
        return LeftExchangePV;
    }

    public void setLeftExchangePV(String leftExchangePV) {
        LeftExchangePV = leftExchangePV;
    }

    public String getRightExchangePV() {
        return RightExchangePV;
    }

    public void setRightExchangePV(String rightExchangePV) {
        RightExchangePV = rightExchangePV;
    }

    public String getLeftNewPV() {
        return LeftNewPV;
    }

    public void setLeftNewPV(String leftNewPV) {
        LeftNewPV = leftNewPV;
    }

    public String getRightNewPV() {
        return RightNewPV;
    }

    public void setRightNewPV(String rightNewPV) {
        RightNewPV = rightNewPV;
    }
}
