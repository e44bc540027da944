package com.renvenia.jiaozie.info;

/**
 * The logged-in user as the server returns it; data is the token.
 */
public class StorageUser {
    private String data;
    private String phone;

    public String getData() {
        return data;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }
}
