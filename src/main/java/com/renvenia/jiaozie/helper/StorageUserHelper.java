/*
 * Stores the user as one JSON string under key user of the user preferences file, through a single
 * shared instance.
 */
package com.renvenia.jiaozie.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.info.StorageUser;

/**
 * Keeps the logged-in user in SharedPreferences.
 */
public class StorageUserHelper {
    private static final StorageUserHelper INSTANCE = new StorageUserHelper();

    public static StorageUserHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public StorageUser getUser() {
        // Before any save the stored string is null, and Gson then returns a null user.
        return new Gson().fromJson(prefs().getString("user", null), StorageUser.class);
    }

    public void saveUser(StorageUser user) {
        // apply updates memory at once and writes to disk in the background.
        prefs().edit().putString("user", new Gson().toJson(user)).apply();
    }
}
