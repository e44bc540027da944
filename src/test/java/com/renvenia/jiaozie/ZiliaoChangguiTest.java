/*
 * Robolectric tests drive ZiliaoChangguiActivity through its tv_confirm button. One test signs in
 * first, accepts the share dialog, and checks that the claimed papers then list in
 * WoDeWxMiniHuoDongActivity. The other test starts signed out and walks the remaining branches:
 * the phone sign-in screen, cancelling and dismissing the dialog, a join made through Presenter,
 * and a second conf id that opens a web page.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.renvenia.jiaozie.activity.WXPhoneCodeActivity;
import com.renvenia.jiaozie.activity.WebXieyiActivity;
import com.renvenia.jiaozie.activity.WoDeWxMiniHuoDongActivity;
import com.renvenia.jiaozie.activity.ZiliaoChangguiActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.ZiliaoBean;
import com.renvenia.jiaozie.mvp.presenter.Presenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ZiliaoChangguiTest extends AppTest {
    /**
     * Passes actConfId as a string and needNum as 3; the 3 is the friend count that
     * confirmShowsShareDialog expects in the dialog message.
     */
    private ZiliaoChangguiActivity open(int confId) {
        return start(ZiliaoChangguiActivity.class, new Intent().putExtra("title", "活动" + confId)
                .putExtra("actConfId", String.valueOf(confId)).putExtra("needNum", 3));
    }

    private AlertDialog confirmShowsShareDialog(ZiliaoChangguiActivity screen) {
        click(screen.findViewById(R.id.tv_confirm));
        // Polls until a dialog exists and is showing, so the message assertion never reads a null
        // or unshown dialog.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("邀请3位好友助力即可免费领取", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void sharingClaimsTheMaterial() {
        login();
        ZiliaoChangguiActivity screen = open(1);
        // The last loadDataWithBaseURL call on the WebView must already carry the three-friend
        // invitation text.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("邀请3位好友助力"));
        confirmShowsShareDialog(screen).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToast("领取成功");
        assertTrue(screen.isFinishing());
        // the received paper is now in My question bank
        WoDeWxMiniHuoDongActivity mine = follow(screen, WoDeWxMiniHuoDongActivity.class);
        BaseNodeAdapter list = (BaseNodeAdapter) ((RecyclerView) mine.findViewById(R.id.recycler)).getAdapter();
        // The first load gives 15 entries; forcing load-more must raise the total to 18, so the
        // second page adds 3.
        await(() -> list.getData().size() == 15);
        list.getLoadMoreModule().loadMoreToLoading();
        await(() -> list.getData().size() == 18);
        // After the claim, confirming the same conf id again must start WoDeWxMiniHuoDongActivity
        // directly.
        ZiliaoChangguiActivity again = open(1);
        click(again.findViewById(R.id.tv_confirm));
        follow(again, WoDeWxMiniHuoDongActivity.class);
    }

    @Test
    public void confirmTakesEachBranch() {
        ZiliaoChangguiActivity screen = open(1);
        click(screen.findViewById(R.id.tv_confirm));
        // Signed out, confirm leads to WXPhoneCodeActivity; loginOn signs in there before the same
        // screen is confirmed again.
        loginOn(follow(screen, WXPhoneCodeActivity.class));
        // logged in, an activity is started; one that was not finished is started anew
        confirmShowsShareDialog(screen).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Clearing the latest dialog makes the next helper call wait for a new one rather than
        // pass on the cancelled one.
        ShadowAlertDialog.reset();
        confirmShowsShareDialog(open(1)).dismiss();
        // a finished one is received
        ZiliaoBean[] last = new ZiliaoBean[1];
        new Presenter().loadZiliaoDetail("1", new Callback<>(data -> last[0] = data));
        await(() -> last[0] != null);
        boolean[] joined = new boolean[1];
        new Presenter().joinShare(String.valueOf(last[0].getLastJoinActId()), new Callback<>(data -> joined[0] = true));
        await(() -> joined[0]);
        ZiliaoChangguiActivity finished = open(1);
        click(finished.findViewById(R.id.tv_confirm));
        await(() -> shadowOf(finished).peekNextStartedActivity() != null);
        follow(finished, WoDeWxMiniHuoDongActivity.class);
        // other types open their detail page
        ZiliaoChangguiActivity collect = open(2);
        click(collect.findViewById(R.id.tv_confirm));
        await(() -> shadowOf(collect).peekNextStartedActivity() != null);
        Intent page = shadowOf(collect).getNextStartedActivity();
        assertEquals(WebXieyiActivity.class.getName(), page.getComponent().getClassName());
        // Dots in the base url are escaped for the regex, so a url such as base +
        // zlxz/detail7.html?fromApp=Android matches.
        assertTrue(page.getStringExtra("url").matches(Constant.XISAIWANG_URL().replace(".", "\\.") + "zlxz/detail\\d+\\.html\\?fromApp=Android"));
    }
}
