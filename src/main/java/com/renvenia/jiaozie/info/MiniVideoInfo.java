/*
 * Holds an entry's id, name, course type, subject and activity fields as a childless node for the
 * adapter library. It exposes them through getters that return "" instead of null, and a nested
 * resData that is never returned as null.
 */
package com.renvenia.jiaozie.info;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class MiniVideoInfo extends BaseExpandNode {
    private int id;
    private String name;
    private String courseType;
    private String subjectName;
    private String subjectCode;

    private String expireTimeStr;
    private int actConfId;
    private String actType;
    private String expired;
    private MiniVideoInfo resData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * The setters for name, courseType, subjectName and subjectCode store "" for null, while those
     * for expireTimeStr, actType and expired keep null; every String getter returns "" either way.
     */
    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getCourseType() {
        return courseType == null ? "" : courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType == null ? "" : courseType;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName == null ? "" : subjectName;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode == null ? "" : subjectCode;
    }

    /**
     * An unset resData yields a fresh MiniVideoInfo on each call that is not assigned back, so
     * edits to it are discarded and repeated calls give different objects.
     */
    public MiniVideoInfo getResData() {
        return resData == null ? new MiniVideoInfo() : resData;
    }

    public void setResData(MiniVideoInfo resData) {
        this.resData = resData;
    }

    public String getExpireTimeStr() {
        return expireTimeStr == null ? "" : expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    public int getActConfId() {
        return actConfId;
    }

    public void setActConfId(int actConfId) {
        this.actConfId = actConfId;
    }

    public String getActType() {
        return actType == null ? "" : actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public String getExpired() {
        return expired == null ? "" : expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    /**
     * Returning null marks this node as having no children in the expandable list.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
