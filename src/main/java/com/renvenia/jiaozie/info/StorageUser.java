package com.renvenia.jiaozie.info;

/**
 * The logged-in user as the server returns it; data is the token.
 */
public class StorageUser {
    private String data;

    public String getData() {
        return data;
    }
}
