/*
 * Holds a member's account profile parsed from JSON by objectFromData: login and password-change
 * times, ids and names, membership type and flags, VIP usage count and expiry, contact details,
 * and device and login origin. Apart from vipUsageCount (long) and experienceFlag (int), every
 * field is a String, so times, status and type codes stay as the text the JSON carried. Callers
 * must parse or compare them as text. Each field has one plain getter and setter with no checks.
 */
package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;

@Keep
public class MemberInfo {


    /**
     * loginDate : 2024-12-18 17:29:18
     * pwdUpdateDate : 2024-12-18 17:28:36
     * appMemberId
     * loginName
     * memberType : 0
     * vipUsageCount : 0
     * userName
     * password : ""
     * status : 0
     * deviceUniqueCode
     * loginIp
     * delFlag : 0
     * appCode : word_1
     * avatar
     * experienceFlag : 1
     * email : ""
     * sex : 0
     * phonenumber : ""
     */

    private String loginDate;
    /**
     * Both time fields stay the raw text the JSON sent, and nothing here parses them, so comparing
     * or ordering them needs parsing first.
     */
    private String pwdUpdateDate;
    private String appMemberId;
    private String loginName;
    /**
     * Codes such as memberType, status, delFlag and sex arrive as text, so a JSON 0 becomes "0".
     * Compare them with equals, not with ==, which only tests whether two String objects are the
     * same.
     */
    private String memberType;
    /**
     * Primitive long, so a JSON without vipUsageCount parses as 0, the same as a real count of
     * zero.
     */
    private long vipUsageCount;
    private String userName;
    private String password;
    private String status;
    private String deviceUniqueCode;
    private String loginIp;
    private String delFlag;
    private String appCode;
    private String avatar;
    /**
     * Primitive int: a missing key yields 0, while the sample shows 1.
     */
    private int experienceFlag;
    private String email;
    private String sex;
    private String phonenumber;

    /**
     * Neither vipExpirationTime nor memberFlag appears in the sample keys above, and an absent key
     * leaves its field null.
     */
    private String vipExpirationTime;
    private String memberFlag;

    /**
     * A new Gson per call turns str into the MemberInfo through its fromJson.
     */
    public static MemberInfo objectFromData(String str) {

        return new Gson().fromJson(str, MemberInfo.class);
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppMemberId() {
        return appMemberId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getDeviceUniqueCode() {
        return deviceUniqueCode;
    }

    public String getEmail() {
        return email;
    }

    public int getExperienceFlag() {
        return experienceFlag;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMemberFlag() {
        return memberFlag;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getPassword() {
        return password;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getPwdUpdateDate() {
        return pwdUpdateDate;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getVipExpirationTime() {
        return vipExpirationTime;
    }

    public long getVipUsageCount() {
        return vipUsageCount;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppMemberId(String appMemberId) {
        this.appMemberId = appMemberId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setDeviceUniqueCode(String deviceUniqueCode) {
        this.deviceUniqueCode = deviceUniqueCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExperienceFlag(int experienceFlag) {
        this.experienceFlag = experienceFlag;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMemberFlag(String memberFlag) {
        this.memberFlag = memberFlag;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setPwdUpdateDate(String pwdUpdateDate) {
        this.pwdUpdateDate = pwdUpdateDate;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVipExpirationTime(String vipExpirationTime) {
        this.vipExpirationTime = vipExpirationTime;
    }

    public void setVipUsageCount(long vipUsageCount) {
        this.vipUsageCount = vipUsageCount;
    }
}
