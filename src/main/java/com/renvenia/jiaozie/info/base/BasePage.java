/*
 * Wraps the items of one server page and whether a next page exists.
 */
package com.renvenia.jiaozie.info.base;

import java.util.ArrayList;

/**
 * One page of a paged list.
 */
public class BasePage<T> {
    private ArrayList<T> datas;
    private boolean hasNextPage;

    public ArrayList<T> getDatas() {
        // Null becomes a fresh empty list that is never stored, so items added to it are lost.
        return datas == null ? new ArrayList<>() : datas;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
