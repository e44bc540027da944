/*
 * Holds one entry's ids, plan link, file type, download count and URLs, with getters that return
 * "" for null Strings. It is a plain class with no base type or interfaces.
 */
package com.renvenia.jiaozie.info;

public class ZiLiaoChildInfo {
    private String name;

    /**
     * Package-private, so classes in this package can set these ids and counts directly without
     * the setters.
     */
    int id;
    int planId;
    String title;
    String fileType;
    String dataUrl;
    int downloadCnt;
    int studyMaterialId;
    String coursePlan;
    private String attachUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStudyMaterialId() {
        return studyMaterialId;
    }

    public void setStudyMaterialId(int studyMaterialId) {
        this.studyMaterialId = studyMaterialId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getDataUrl() {
        return dataUrl == null ? "" : dataUrl;
    }

    /**
     * The dataUrl, coursePlan and fileType setters store "" for null, while setName and
     * setAttachUrl keep null; the getters cover both cases.
     */
    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl == null ? "" : dataUrl;
    }

    public int getDownloadCnt() {
        return downloadCnt;
    }

    public void setDownloadCnt(int downloadCnt) {
        this.downloadCnt = downloadCnt;
    }

    public String getCoursePlan() {
        return coursePlan == null ? "" : coursePlan;
    }

    public void setCoursePlan(String coursePlan) {
        this.coursePlan = coursePlan == null ? "" : coursePlan;
    }

    public String getFileType() {
        return fileType == null ? "" : fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType == null ? "" : fileType;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAttachUrl() {
        return attachUrl == null ? "" : attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }
}
