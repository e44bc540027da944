/*
 * Keeps a static reference to the running Application so other code, such as BaseActivity.isLogin,
 * can reach it. It also decides the login state from the stored user.
 */
package com.renvenia.jiaozie;

import android.app.Application;
import android.text.TextUtils;

import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.StorageUser;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment runs.
        instance = this;
    }

    /**
     * Logged in means a stored user with a token.
     */
    public boolean isLogin() {
        StorageUser user = StorageUserHelper.getInstance().getUser();
        // A user whose data string is null or empty counts as logged out.
        return user != null && !TextUtils.isEmpty(user.getData());
    }
}
