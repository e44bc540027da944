/*
 * Tests the phone-code login screen: a full login through AppTest.loginOn, the refusal toasts for
 * empty fields and a wrong code, and the send button's countdown. type and send act on the screen
 * field, so each test must set it with start first.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.renvenia.jiaozie.activity.WXPhoneCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class LoginTest extends AppTest {
    private WXPhoneCodeActivity screen;

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the button's label after the click, which is how the tests see whether a countdown
     * started.
     */
    private String send() {
        click(screen.findViewById(R.id.send));
        return ((TextView) screen.findViewById(R.id.send)).getText().toString();
    }

    @Test
    public void logsInWithTheSentCode() {
        loginOn(start(WXPhoneCodeActivity.class));
        assertTrue(MyApplication.getInstance().isLogin());
    }

    @Test
    public void refusesEmptyFieldsAndAWrongCode() {
        screen = start(WXPhoneCodeActivity.class);
        click(screen.findViewById(R.id.login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.phone, "13812340000");
        click(screen.findViewById(R.id.login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // No code was sent for this number, so any code the user types is rejected; the screen
        // must stay open and the user logged out.
        type(R.id.phone_code, "12345");
        click(screen.findViewById(R.id.login));
        awaitToast("验证码错误");
        assertFalse(screen.isFinishing());
        assertFalse(MyApplication.getInstance().isLogin());
    }

    @Test
    public void countdownBlocksASecondSend() {
        screen = start(WXPhoneCodeActivity.class);
        // Seven digits: refused on the screen, the label stays unchanged and no request is sent.
        type(R.id.phone, "1381234");
        assertEquals("获取验证码", send());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.phone, "13812341111");
        assertEquals("60秒后重发", send());
        await(() -> server.codeFor("13812341111") != null);
        type(R.id.phone, "13812342222");
        // Advances the looper clock 10 s into the 60 s countdown. The send click is then ignored,
        // and settle gives any stray request time to reach the server before the check that no
        // code was issued.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(send().endsWith("秒后重发"));
        settle();
        assertNull(server.codeFor("13812342222"));
        // 10 + 51 = 61 s, past the 60 s countdown, so the label is reset and a new send for the
        // second number does reach the server.
        ShadowLooper.idleMainLooper(51, TimeUnit.SECONDS);
        assertEquals("获取验证码", ((TextView) screen.findViewById(R.id.send)).getText().toString());
        send();
        await(() -> server.codeFor("13812342222") != null);
    }
}
