/*
 * Carries an entry's ids, names, subject, app link fields and activity state as a plain
 * Serializable bean; unlike the node classes beside it, it is not a tree node. Its getters are
 * mixed. The getters for name, subjectName, subjectCode, remark, the wxapp fields and actType
 * return the stored value, possibly null. Those for bgImg, actTitle, actImg, actUrl, actDef,
 * appId, hasReceive and dataState come back as "" when null.
 */
package com.renvenia.jiaozie.info;

import java.io.Serializable;

public class WxMiniInfo implements Serializable {
    /**
     * Package-private fields can be read and written directly by code in this package, bypassing
     * the accessors.
     */
    int id;
    int perId;
    String name;
    String subjectName;
    String subjectCode;
    String wxappId;
    String wxappImg;
    String wxappUrl;
    String remark;
    /**
     * Boxed Integer, so it stays null when absent; unboxing the result of getActConfId into an int
     * then throws NullPointerException.
     */
    private Integer actConfId;
    private String actDef;
    private String hasReceive;
    private int needNum;
    String bgImg;
    private String actUrl;

    private String appId;
    private String actTitle;
    private String actImg;
    private String actType;

    /**
     * Also boxed and nullable, with the same unboxing behaviour as actConfId.
     */
    private Integer actTagId;
    /**
     * Primitive, so an absent value reads as 0 rather than null.
     */
    private long remainTime;
    private String dataState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWxappId() {
        return wxappId;
    }

    public void setWxappId(String wxappId) {
        this.wxappId = wxappId;
    }

    public String getWxappImg() {
        return wxappImg;
    }

    public void setWxappImg(String wxappImg) {
        this.wxappImg = wxappImg;
    }

    public String getWxappUrl() {
        return wxappUrl;
    }

    public void setWxappUrl(String wxappUrl) {
        this.wxappUrl = wxappUrl;
    }

    public int getPerId() {
        return perId;
    }

    public void setPerId(int perId) {
        this.perId = perId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * The only pair here where the setter also turns null into "", so bgImg stays non-null once
     * set.
     */
    public String getBgImg() {
        return bgImg == null ? "" : bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg == null ? "" : bgImg;
    }

    public String getActTitle() {
        return actTitle == null ? "" : actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public String getActImg() {
        return actImg == null ? "" : actImg;
    }

    public void setActImg(String actImg) {
        this.actImg = actImg;
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getActUrl() {
        return actUrl == null ? "" : actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    /**
     * Returns the raw field, so unlike actTitle or actUrl this can be null and needs a check
     * before calling methods on it.
     */
    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public Integer getActTagId() {
        return actTagId;
    }

    public void setActTagId(Integer actTagId) {
        this.actTagId = actTagId;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getHasReceive() {
        return hasReceive == null ? "" : hasReceive;
    }

    public void setHasReceive(String hasReceive) {
        this.hasReceive = hasReceive;
    }

    public String getDataState() {
        return dataState == null ? "" : dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public Integer getActConfId() {
        return actConfId;
    }

    public void setActConfId(Integer actConfId) {
        this.actConfId = actConfId;
    }

    public String getActDef() {
        return actDef == null ? "" : actDef;
    }

    public void setActDef(String actDef) {
        this.actDef = actDef;
    }

    public int getNeedNum() {
        return needNum;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }
}
