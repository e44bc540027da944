package com.renvenia.jiaozie.info;

/**
 * An event posted through EventBus, told apart by its tag.
 */
public class EvenBusInfo {
    private final String tag;

    public EvenBusInfo(String tag) {
        this.tag = tag;
    }

    public boolean isTag(String tag) {
        return this.tag.equals(tag);
    }
}
