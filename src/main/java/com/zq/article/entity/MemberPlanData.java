/*
 * Describes one plan parsed from JSON by objectFromData. Actual and proposed prices are held as
 * BigDecimal, and the remaining plan attributes mostly as text. An isSelect flag, which the JSON
 * need not supply, lets a list of plans mark a chosen entry, though nothing here limits how many
 * are marked.
 */
package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.math.BigDecimal;

@Keep
public class MemberPlanData {


    /**
     * actualPrice : 699
     * planDescription : 3.2元/次
     * updateBy : ""
     * appMemberPlanId : 2869399637563469824
     * createTime : ""
     * createBy : ""
     * remark : ""
     * params : {}
     * memberType : 1
     * planCount : -1
     * planName : Pro会员
     * appCode : word_1
     * updateTime : ""
     * planType : 2
     * planDays : 30
     * planContent : 永久不限次
     * planPlatform : 0
     * proposedPrice : 5999
     * sortNum : 3
     * isSelect : false
     */


    private BigDecimal actualPrice;
    private String planDescription;
    private String memberType;
    /**
     * Kept as text: the sample value -1 arrives as "-1", and any numeric meaning is left to the
     * caller.
     */
    private String planCount;
    private String planName;
    private String appCode;
    private String planType;
    private String planDays;
    private String planContent;
    private String planPlatform;
    private BigDecimal proposedPrice;
    private String sortNum;
    /**
     * Primitive int, so a missing key reads as 0. There is no appMemberPlanId field, so Gson drops
     * that sample key, and planId only gets a value from a planId key.
     */
    private int planId;
    //是否选中
    private Boolean isSelect = false;

    /**
     * Each call builds a new MemberPlanData from str with Gson().fromJson.
     */
    public static MemberPlanData objectFromData(String str) {

        return new Gson().fromJson(str, MemberPlanData.class);
    }

    public BigDecimal getActualPrice() {
        return actualPrice;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getPlanContent() {
        return planContent;
    }

    public String getPlanCount() {
        return planCount;
    }

    public String getPlanDays() {
        return planDays;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanPlatform() {
        return planPlatform;
    }

    public String getPlanType() {
        return planType;
    }

    public BigDecimal getProposedPrice() {
        return proposedPrice;
    }

    /**
     * Gson builds instances through the implicit no-argument constructor, so the false initializer
     * holds unless the JSON has an isSelect key. Only setSelect(null) or an explicit JSON null
     * makes this return null, and unboxing that throws NullPointerException.
     */
    public Boolean getSelect() {
        return isSelect;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setActualPrice(BigDecimal actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public void setPlanCount(String planCount) {
        this.planCount = planCount;
    }

    public void setPlanDays(String planDays) {
        this.planDays = planDays;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanPlatform(String planPlatform) {
        this.planPlatform = planPlatform;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setProposedPrice(BigDecimal proposedPrice) {
        this.proposedPrice = proposedPrice;
    }

    /**
     * Gson reads and writes the field itself, not these accessors, so the JSON key stays isSelect
     * even though the methods are named getSelect and setSelect.
     */
    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }
}
