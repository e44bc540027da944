package com.renvenia.jiaozie.info;

/**
 * A tab of My question bank; code names the kind of list it shows.
 */
public class MiniTiKuTabInfo {
    private String code;
    private String title;
    private String subtitle;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
