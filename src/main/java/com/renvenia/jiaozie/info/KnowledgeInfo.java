/*
 * A Gson-filled section of the knowledge tree that the list adapter can expand into nested rows
 * for its children. Its per-section counts are carried as plain ints.
 */
package com.renvenia.jiaozie.info;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A knowledge section and its subsections, a node of the question bank's list.
 */
public class KnowledgeInfo extends BaseExpandNode {
    private String code;
    private String name;
    private String subjectCode;
    private int status;
    private int sectionTotalNum;
    private int sectionRightTotalNum;
    private int sectionWorkedTotalNum;
    private int workedRightRate;
    private boolean frist;
    /**
     * Starts empty, so a node whose JSON lacks children has none. An explicit JSON null sets it to
     * null.
     */
    private List<BaseNode> children = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public int getStatus() {
        return status;
    }

    public int getSectionTotalNum() {
        return sectionTotalNum;
    }

    public int getSectionRightTotalNum() {
        return sectionRightTotalNum;
    }

    public int getSectionWorkedTotalNum() {
        return sectionWorkedTotalNum;
    }

    public int getWorkedRightRate() {
        return workedRightRate;
    }

    /**
     * True for a top-level section.
     */
    public boolean isFrist() {
        return frist;
    }

    public List<BaseNode> getChildren() {
        return children;
    }

    /**
     * Returns the same live list as getChildren, so nodes added there are the ones the adapter
     * expands.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }
}
