/*
 * Base class for the Robolectric screen tests. Each test opens activities through start, which
 * records their controllers so destroyScreens can tear them down afterwards. await, click and
 * settle run the main looper while a StubServer answers requests; one server is shared by every
 * test in the JVM. startServer runs before every test and resets Constant's server URL and
 * subject, so a test that changes them cannot affect the next one. login and loginOn log in a new
 * phone number each call, one through the Presenter and one through the login screen's fields, and
 * Callback turns any DataCallBack error into a test failure.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.jiaozie.activity.WXPhoneCodeActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.Presenter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs the app's screens under Robolectric against the stand-in server (one per test JVM).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public abstract class AppTest {
    /**
     * Created on first use in startServer, then reused by every later test in the same JVM.
     */
    protected static StubServer server;
    /**
     * Static so that numbers stay distinct across tests sharing the server: the first login() uses
     * 13900000001, and a later loginOn uses 13800000002.
     */
    private static int phones;
    /**
     * Per instance, so each test tears down only the screens it started itself.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new StubServer(0);
        }
        // Reset before every test because some tests point SERVER_URL at an unreachable address or
        // switch the subject code to "02".
        Constant.SERVER_URL = server.url();
        Constant.SUBJECT_CODE = "01";
        Constant.SUBJECT_NAME = "软件设计师";
    }

    @After
    public void destroyScreens() {
        // Runs pause, stop and destroy in lifecycle order for every screen started through start,
        // including those opened by follow.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass changes the given intent in place to target cls, so an intent captured from
        // getNextStartedActivity can be started directly. setup then runs the screen up to
        // resumed, and settle gives the requests it fires on start time to answer.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls));
        controllers.add(controller);
        controller.setup();
        settle();
        return controller.get();
    }

    /**
     * Starts the screen that the activity opened last, with its intent.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so the next follow sees only
        // screens opened after this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    /**
     * Runs the main looper until the condition holds, while server answers come in.
     */
    protected static void await(BooleanSupplier condition) {
        // Five-second wall-clock limit. The condition is checked after each idle, so one that
        // already holds returns after a single pass. The 5 ms sleep gives background threads time
        // to post their results to the looper.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, which is what ends the loop on timeout.
                fail("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Rethrown unchecked so that callers of await need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Clicks, then lets the main looper run (bound buttons ignore a second click until it has).
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the calls in flight answer.
     */
    protected static void settle() {
        // The condition turns true after 150 ms, well inside await's 5 s limit, so settle never
        // fails; it only idles the looper for that time.
        long end = System.currentTimeMillis() + 150;
        await(() -> System.currentTimeMillis() > end);
    }

    protected static void awaitToast(String text) {
        // getTextOfLatestToast is null before any toast, and equals(null) is false, so this keeps
        // waiting rather than throwing.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Logs a new user in through the app's presenter, with the code the server printed.
     */
    protected static String login() {
        // "139" plus the counter zero-padded to eight digits gives an eleven-digit number, e.g.
        // 13900000003 on the third call of either login method.
        String phone = String.format("139%08d", ++phones);
        Presenter presenter = new Presenter();
        boolean[] sent = new boolean[1];
        presenter.sendCode(phone, new Callback<>(data -> sent[0] = true));
        // The code is read from the server only after sendCode has succeeded, because before that
        // the server has issued no code for this number.
        await(() -> sent[0]);
        presenter.login(phone, server.codeFor(phone), new Callback<StorageUser>(user -> StorageUserHelper.getInstance().saveUser(user)));
        // Success is judged by the app's own login state, not by the callback having run.
        await(() -> MyApplication.getInstance().isLogin());
        return phone;
    }

    /**
     * Logs a new user in on the login screen, as a person does, with the code the server printed.
     */
    protected static void loginOn(WXPhoneCodeActivity screen) {
        String phone = String.format("138%08d", ++phones);
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        click(screen.findViewById(R.id.send));
        // A code present on the server shows that the send request arrived; its value is then
        // typed as the code.
        await(() -> server.codeFor(phone) != null);
        ((EditText) screen.findViewById(R.id.phone_code)).setText(server.codeFor(phone));
        click(screen.findViewById(R.id.login));
        // The login screen finishing is the sign that the login went through.
        await(screen::isFinishing);
    }

    /**
     * The row's view at the position, after a layout pass.
     */
    protected static View row(RecyclerView list, int position) {
        // A fixed 1080x8000 layout makes the list bind its first rows. Without a layout pass,
        // findViewHolderForAdapterPosition returns null and the itemView access would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Passes a success to the consumer; onError fails the test with the server's message instead
     * of leaving the caller's await to time out.
     */
    protected static class Callback<T> implements DataCallBack<T> {
        private final java.util.function.Consumer<T> onSuccess;

        public Callback(java.util.function.Consumer<T> onSuccess) {
            this.onSuccess = onSuccess;
        }

        @Override
        public void onSuccess(T data) {
            onSuccess.accept(data);
        }

        @Override
        public void onError(String errorCode, String msg) {
            fail(msg);
        }
    }
}
