/*
 * Holds one question as Gson fills it from the server's JSON, with fields matched by name. A field
 * missing from the JSON keeps 0, null or false.
 */
package com.renvenia.jiaozie.info;

/**
 * One question: its type, text, options, answer and analysis, and whether it is a favourite.
 */
public class ExamPaperDataChildInfo {
    private int id;
    private String shitiTypeName;
    private String title;
    private String options;
    private String answer;
    private String analysis;
    private boolean collect;

    public int getId() {
        return id;
    }

    public String getShitiTypeName() {
        return shitiTypeName;
    }

    public String getTitle() {
        return title;
    }

    public String getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public boolean isCollect() {
        return collect;
    }

    /**
     * The only setter, so the favourite flag alone can change after parsing.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
