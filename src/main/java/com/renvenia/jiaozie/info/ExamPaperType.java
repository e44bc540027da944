/*
 * Carries a paper type's code, names, description and expiry text as a childless node for the
 * adapter library, with getters that turn null into "" the way ExamPaperInfo does. None of its
 * setters convert null; only the getters do.
 */
package com.renvenia.jiaozie.info;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ExamPaperType extends BaseExpandNode {
    private int code;
    private String descp;
    private String name;
    private String expireTimeStr;
    private String nameDescp;
    private ExamPaperType resData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a new unstored empty ExamPaperType when resData is unset, so changes made to that
     * result are not kept.
     */
    public ExamPaperType getResData() {
        return resData == null ? new ExamPaperType() : resData;
    }

    public void setResData(ExamPaperType resData) {
        this.resData = resData;
    }

    public String getExpireTimeStr() {
        return expireTimeStr == null ? "" : expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    public String getNameDescp() {
        return nameDescp == null ? "" : nameDescp;
    }

    public void setNameDescp(String nameDescp) {
        this.nameDescp = nameDescp;
    }

    /**
     * Null here means the adapter treats this type as having no child nodes.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
