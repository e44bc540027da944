/*
 * Checks the typed phone number, asks the server for a code, and turns the send label into a
 * 60-second countdown driven by a main-thread Handler. The left counter is shared by the click
 * handler, the repeating Runnable and the server callbacks, all on the main thread. While left is
 * above zero, taps do nothing, and a failed request cuts the countdown short.
 */
package com.renvenia.jiaozie.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.Presenter;

/**
 * The phone number field and its send-code control, which counts down before it sends again.
 */
public class PhoneSmsView extends LinearLayout {
    private static final int WAIT_SECONDS = 60;
    private final EditText phone;
    private final TextView send;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int left;
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            left--;
            send.setText(left > 0 ? left + "秒后重发" : "获取验证码");
            if (left > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public PhoneSmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_phone_sms, this);
        phone = findViewById(R.id.phone);
        send = findViewById(R.id.send);
        send.setOnClickListener(v -> sendCode());
    }

    public String getPhone() {
        return phone.getText().toString().trim();
    }

    private void sendCode() {
        if (left > 0) {
            return;
        }
        // The whole trimmed text must be 11 digits starting with 1.
        if (!getPhone().matches("1\\d{10}")) {
            Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Starting at 61 means the run below shows 60 first, then 59 a second later, down to 0. At
        // 0 the label resets and no more posts are made.
        left = WAIT_SECONDS + 1;
        countDown.run();
        new Presenter().sendCode(getPhone(), new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorCode, String msg) {
                // Drops the pending tick and runs once with left at 1, which lands on 0 and
                // restores the label at once.
                handler.removeCallbacks(countDown);
                left = 1;
                countDown.run();
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
