/*
 * Holds the fields of one exam paper entry as a node in the adapter library's expandable-node
 * tree, read and written through plain getters and setters. Every String getter returns "" when
 * its field is null, and many setters store "" for null. Because of this, the Y-flag checks
 * isStudent, isNecessary and isOpenAnalysis can call equals without null checks. The nested
 * resData and paperType getters hand back a fresh empty object when unset instead of null, while
 * getPaperDatiList creates and keeps an empty list. The node reports no children, so its expand
 * flag has nothing beneath it to reveal.
 */
package com.renvenia.jiaozie.info;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class ExamPaperInfo extends BaseExpandNode {
    private int id;
    private String name;
    private String shortName;
    private int trainType;
    private String trainTypeName;
    private int restTime;
    private int duration;
    /**
     * The raw price values are kept as longs with no conversion here; the display text arrives
     * separately in priceYuanStr and courseDiscountPriceYuanStr, so changing one does not update
     * the other.
     */
    private long price;
    private long discountPrice;

    private String bannerUrl;
    private String appUrl;
    private String appId;
    private String courseDiscountPriceYuanStr;
    private String priceYuanStr;
    private int tcId;
    private String accessId;

    //免费领取
    private String freeRecive;

    private String expired;
    private int actConfId;
    private String actType;

    private String subjectName;
    private String worked;
    private int testPaperLogId;
    private int exerciseNum;
    private int accuracy;
    private String sectionCode;
    private String subjectCode;
    private String descp;

    private String paperScore;
    private String avgScore;
    private String paperOpenAnalysis;
    private String firstParentSubjectName;
    private String expireTimeStr;
    private String paperShitiTypeName;
    private String paperTypeName;
    private String stuSpecial;
    private int paperShitiType;

    /**
     * 真题必做
     */
    private String necessary;

    /**
     * Child entries of this paper; stays null until set or until getPaperDatiList first reads it.
     */
    private ArrayList<ExamPaperDataChildInfo> paperDatiList;

    /**
     * Nested instance of this same class; getResData never yields null for it.
     */
    private ExamPaperInfo resData;

    private ExamPaperType paperType;

    /*======== 题库列表数据 =======*/
    int shitiNum;
    /**
     * Package-private like shitiNum above, so code in the same package can read and write these
     * counts directly; nothing here keeps this count at or below shitiNum.
     */
    int workedShitiNum;

    /**
     * Public field read and written both directly and through isExpand/setExpand; it starts false.
     */
    public boolean isExpand;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getFirstParentSubjectName() {
        return firstParentSubjectName == null ? "" : firstParentSubjectName;
    }

    public void setFirstParentSubjectName(String firstParentSubjectName) {
        // Storing "" for null keeps the field non-null once any setter has run, but a field never
        // set is still null, which is why the getter repeats the check.
        this.firstParentSubjectName = firstParentSubjectName == null ? "" : firstParentSubjectName;
    }

    public String getPaperScore() {
        return paperScore == null ? "" : paperScore;
    }

    public void setPaperScore(String paperScore) {
        this.paperScore = paperScore == null ? "" : paperScore;
    }

    public String getAvgScore() {
        return avgScore == null ? "" : avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore == null ? "" : avgScore;
    }

    /**
     * Unlike getResData and getPaperType, the fallback list is assigned to the field, so items
     * added to the returned list persist and later calls return that same list.
     */
    public ArrayList<ExamPaperDataChildInfo> getPaperDatiList() {
        return paperDatiList == null ? (paperDatiList = new ArrayList<>()) : paperDatiList;
    }

    /**
     * Accepts null; the next getPaperDatiList call then installs a new empty list, so a caller
     * that kept the old list no longer shares it with this object.
     */
    public void setPaperDatiList(ArrayList<ExamPaperDataChildInfo> paperDatiList) {
        this.paperDatiList = paperDatiList;
    }

    /**
     * Exact, case-sensitive match on "Y": an unset or empty stuSpecial gives false rather than
     * throwing, since getStuSpecial never returns null, and "y" also gives false.
     */
    public boolean isStudent() {
        return getStuSpecial().equals("Y");
    }


    /**
     * Defaults to true: an unset or empty paperOpenAnalysis yields true, "Y" yields true, and any
     * other value such as "N" or "y" yields false.
     */
    public boolean isOpenAnalysis() {
        return TextUtils.isEmpty(getPaperOpenAnalysis()) ? true : getPaperOpenAnalysis().equals("Y");
    }

    /**
     * Same rule as isStudent applied to necessary: only the exact string "Y" yields true.
     */
    public boolean isNecessary() {
        return getNecessary().equals("Y");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccessId() {
        return accessId == null ? "" : accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId == null ? "" : accessId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName == null ? "" : shortName;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode == null ? "" : subjectCode;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode == null ? "" : sectionCode;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl == null ? "" : bannerUrl;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getPaperShitiType() {
        return paperShitiType;
    }

    public void setPaperShitiType(int paperShitiType) {
        this.paperShitiType = paperShitiType;
    }

    public String getStuSpecial() {
        return stuSpecial == null ? "" : stuSpecial;
    }

    public void setStuSpecial(String stuSpecial) {
        this.stuSpecial = stuSpecial == null ? "" : stuSpecial;
    }

    public String getPaperOpenAnalysis() {
        return paperOpenAnalysis == null ? "" : paperOpenAnalysis;
    }

    public void setPaperOpenAnalysis(String paperOpenAnalysis) {
        this.paperOpenAnalysis = paperOpenAnalysis == null ? "" : paperOpenAnalysis;
    }

    public int getExerciseNum() {
        return exerciseNum;
    }

    public void setExerciseNum(int exerciseNum) {
        this.exerciseNum = exerciseNum;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public String getPaperShitiTypeName() {
        return paperShitiTypeName == null ? "" : paperShitiTypeName;
    }

    public void setPaperShitiTypeName(String paperShitiTypeName) {
        this.paperShitiTypeName = paperShitiTypeName == null ? "" : paperShitiTypeName;
    }

    public String getPaperTypeName() {
        return paperTypeName == null ? "" : paperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        this.paperTypeName = paperTypeName == null ? "" : paperTypeName;
    }

    public String getCourseDiscountPriceYuanStr() {
        return courseDiscountPriceYuanStr == null ? "" : courseDiscountPriceYuanStr;
    }

    public void setCourseDiscountPriceYuanStr(String courseDiscountPriceYuanStr) {
        this.courseDiscountPriceYuanStr = courseDiscountPriceYuanStr == null ? "" : courseDiscountPriceYuanStr;
    }

    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr == null ? "" : priceYuanStr;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName == null ? "" : trainTypeName;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName == null ? "" : subjectName;
    }

    public String getWorked() {
        return worked == null ? "" : worked;
    }

    public void setWorked(String worked) {
        this.worked = worked == null ? "" : worked;
    }

    public int getTestPaperLogId() {
        return testPaperLogId;
    }

    public void setTestPaperLogId(int testPaperLogId) {
        this.testPaperLogId = testPaperLogId;
    }

    public String getNecessary() {
        return necessary == null ? "" : necessary;
    }

    public void setNecessary(String necessary) {
        this.necessary = necessary == null ? "" : necessary;
    }

    /**
     * When unset, each call builds a new empty ExamPaperType that is not stored, so two calls
     * return different objects and values set on the returned object are lost.
     */
    public ExamPaperType getPaperType() {
        return paperType == null ? new ExamPaperType() : paperType;
    }

    public void setPaperType(ExamPaperType paperType) {
        this.paperType = paperType;
    }

    public int getShitiNum() {
        return shitiNum;
    }

    public void setShitiNum(int shitiNum) {
        this.shitiNum = shitiNum;
    }

    public int getWorkedShitiNum() {
        return workedShitiNum;
    }

    public void setWorkedShitiNum(int workedShitiNum) {
        this.workedShitiNum = workedShitiNum;
    }


    /**
     * Returning null tells the node adapter this entry has no child nodes, so expanding it shows
     * nothing more.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getFreeRecive() {
        return freeRecive == null ? "" : freeRecive;
    }

    /**
     * This setter and every String setter after it store null as given, unlike the earlier ones;
     * their getters still map null to "", so only direct field access within the class sees the
     * null.
     */
    public void setFreeRecive(String freeRecive) {
        this.freeRecive = freeRecive;
    }

    public String getAppUrl() {
        return appUrl == null ? "" : appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Same fallback as getPaperType: an unset resData yields a new, unstored ExamPaperInfo on each
     * call, whose own getters return "", 0 or further empty objects.
     */
    public ExamPaperInfo getResData() {
        return resData == null ? new ExamPaperInfo() : resData;
    }

    public void setResData(ExamPaperInfo resData) {
        this.resData = resData;
    }

    public String getExpireTimeStr() {
        return expireTimeStr == null ? "" : expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getExpired() {
        return expired == null ? "" : expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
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
}
