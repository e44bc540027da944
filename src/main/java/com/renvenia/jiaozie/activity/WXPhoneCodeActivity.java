/*
 * Requires both the phone number from the PhoneSmsView and the typed code before asking the
 * presenter to log in. On success the returned user is stored and the screen closes; on failure
 * the server's message is shown.
 */
package com.renvenia.jiaozie.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.customview.PhoneSmsView;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

/**
 * Login with the phone number and the code the server sent to it.
 */
public class WXPhoneCodeActivity extends BaseActivity {
    EditText phone_code;
    PhoneSmsView send_code;

    @Override
    public int getContentView() {
        return R.layout.activity_wx_phone_code;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("手机号登录");
    }

    public void onClick(View view) {
        String phone = send_code.getPhone();
        // The code is trimmed, so a code of only spaces is refused.
        String code = phone_code.getText().toString().trim();
        // The phone number is checked first, so when both fields are empty only the phone prompt
        // shows.
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
        } else {
            presenter.login(phone, code, new DataCallBack<StorageUser>() {
                @Override
                public void onSuccess(StorageUser user) {
                    // Saving the user is what makes MyApplication.isLogin return true later, as
                    // long as the stored user has non-empty data.
                    StorageUserHelper.getInstance().saveUser(user);
                    toast("登录成功");
                    finish();
                }

                @Override
                public void onError(String errorCode, String msg) {
                    toast(msg);
                }
            });
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
