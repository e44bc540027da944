/*
 * Tests the my-question-bank list. open logs in, starts the screen and waits for the first page of
 * 15 rows. tab clicks a tab row and waits for the reload, and press clicks a button inside a list
 * row and returns the intent it started. The tests cover paging and tabs, the row buttons, the
 * spans in row titles and the purchase check in TopicTool.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baseframework.customspan.MyImageSpan;
import com.baseframework.customspan.RoundBackgroundColorSpan;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.renvenia.jiaozie.activity.DailyPracticeActivity;
import com.renvenia.jiaozie.activity.OrderPayActivity;
import com.renvenia.jiaozie.activity.PaperPracticeActivity;
import com.renvenia.jiaozie.activity.WXPhoneCodeActivity;
import com.renvenia.jiaozie.activity.WoDeWxMiniHuoDongActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.TopicTool;

import org.junit.Test;
import java.util.List;
import java.util.Set;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WoDeTiKuTest extends AppTest {
    private Activity screen;

    private BaseNodeAdapter open() {
        login();
        screen = start(WoDeWxMiniHuoDongActivity.class);
        BaseNodeAdapter adapter = adapter();
        // The first page from the server holds 15 rows.
        await(() -> adapter.getData().size() == 15);
        return adapter;
    }

    private BaseNodeAdapter adapter() {
        return (BaseNodeAdapter) ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter();
    }

    private void tab(int position) {
        row(screen.findViewById(R.id.tabs), position).performClick();
        settle();
    }

    private Intent press(int position, int button) {
        row(screen.findViewById(R.id.recycler), position).findViewById(button).performClick();
        // peek leaves the intent in place so the wait can poll; get then removes it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Flattens an intent for a one-line comparison, e.g. ".activity.PaperPracticeActivity paper
     * 101 false"; missing string extras print as "null".
     */
    private static String row(Intent intent) {
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("kind") + " " + intent.getStringExtra("code")
                + " " + intent.getBooleanExtra("analysis", false);
    }

    /**
     * Tabs, a paged list with load-more (which ends, or fails and is tried again), the empty view and a server error.
     */
    @Test
    public void listsPagesAndSwitchesTabs() {
        BaseNodeAdapter adapter = open();
        RecyclerView tabs = screen.findViewById(R.id.tabs);
        assertEquals(5, tabs.getAdapter().getItemCount());
        assertTrue(row(tabs, 0).findViewById(R.id.name).isSelected());
        // Complete after the first page means more pages can still be loaded.
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        // Port 1 on localhost cannot be reached, so this load-more fails; with the URL restored,
        // the retry adds 2 rows (15 + 2 = 17) and the list reports its end.
        Constant.SERVER_URL = "http://127.0.0.1:1/";
        adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        Constant.SERVER_URL = server.url();
        adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> adapter.getData().size() == 17);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        tab(1);
        assertTrue(row(tabs, 1).findViewById(R.id.name).isSelected());
        assertFalse(row(tabs, 0).findViewById(R.id.name).isSelected());
        assertEquals(1, adapter.getData().size());
        tab(2);
        // This tab has no rows, so the adapter shows its empty view.
        assertEquals(0, adapter.getData().size());
        assertTrue(adapter.hasEmptyView());
        Constant.SERVER_URL = "http://127.0.0.1:1/";
        tab(1);
        // String.valueOf makes a missing toast "null", so the wait keeps polling instead of
        // throwing.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络错误"));
    }

    @Test
    public void rowButtonsOpenTheirScreens() {
        open();
        assertEquals(".activity.PaperPracticeActivity paper 101 false", row(press(0, R.id.zuoti)));
        assertEquals(".activity.PaperPracticeActivity paper 104 true", row(press(3, R.id.jiexi)));
        // Row 1 is not owned, so its start button opens the order screen for paper 102 rather than
        // the practice screen.
        Intent pay = press(1, R.id.zuoti);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(102, pay.getIntExtra("paperId", 0));
        TextView expired = row(screen.findViewById(R.id.recycler), 4).findViewById(R.id.zuoti);
        assertEquals("重新获取", expired.getText().toString());
        expired.performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The reload replaces the adapter's list, so the wait compares references and ends once a
        // new list is set.
        List<?> before = adapter().getData();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToast("领取成功");
        await(() -> adapter().getData() != before);
        assertEquals("开始做题", ((TextView) row(screen.findViewById(R.id.recycler), 4).findViewById(R.id.zuoti)).getText().toString());
        tab(4);
        // The rows in tabs 4 and 3 open screens whose intents carry no paper code: the daily one
        // has no kind or code at all, and the other has kind "highErrorTopic" and an empty code.
        assertEquals(".activity.DailyPracticeActivity null null false", row(press(0, R.id.zuoti)));
        tab(3);
        assertEquals(".activity.PaperPracticeActivity highErrorTopic  false", row(press(0, R.id.zuoti)));
    }

    @Test
    public void titleShowsTypeBadgesAndMark() {
        open();
        Spanned free = (Spanned) ((TextView) row(screen.findViewById(R.id.recycler), 0).findViewById(R.id.title)).getText();
        // The title is the type label, padding, the paper name, and two badge characters at the
        // end.
        assertEquals("真题   2023年下半年®上午真题必免", free.toString());
        RoundBackgroundColorSpan type = free.getSpans(0, free.length(), RoundBackgroundColorSpan.class)[0];
        // The rounded background covers only the first two characters, the type label.
        assertEquals(0, free.getSpanStart(type));
        assertEquals(2, free.getSpanEnd(type));
        MyImageSpan[] badges = free.getSpans(0, free.length(), MyImageSpan.class);
        assertEquals(2, badges.length);
        // The free row's two image spans sit on its last two characters; the paid row below has
        // one.
        assertEquals(Set.of(free.length() - 2, free.length() - 1), Set.of(free.getSpanStart(badges[0]), free.getSpanStart(badges[1])));
        // The superscript span starts at the '®' character.
        assertEquals(free.toString().indexOf('®'), free.getSpanStart(free.getSpans(0, free.length(), SuperscriptSpan.class)[0]));
        Spanned paid = (Spanned) ((TextView) row(screen.findViewById(R.id.recycler), 1).findViewById(R.id.title)).getText();
        assertEquals(1, paid.getSpans(0, paid.length(), MyImageSpan.class).length);
        assertTrue(paid.toString().endsWith("真题必"));
    }

    /**
     * Free or owned: yes; logged out: login and no; not owned: the pay screen and no.
     */
    @Test
    public void purchaseCheckAnswersThreeWays() {
        screen = start(WXPhoneCodeActivity.class);
        String[] answer = new String[1];
        PermissionUtil.OnIsListener listener = new PermissionUtil.OnIsListener() {
            @Override
            public void yes() {
                answer[0] = "yes";
            }

            @Override
            public void no() {
                answer[0] = "no";
            }
        };
        ExamPaperInfo paper = new ExamPaperInfo();
        paper.setId(102);
        // The first two answers are asserted without await, so they come back synchronously with a
        // null presenter. A paper with no discount price set is answered yes.
        TopicTool.getInstance().getExamPermission(screen, null, paper, listener);
        assertEquals("yes", answer[0]);
        paper.setDiscountPrice(990);
        TopicTool.getInstance().getExamPermission(screen, null, paper, listener);
        // With a price of 990 and no login, the answer is no and the login screen is opened.
        assertEquals("no", answer[0]);
        assertEquals(WXPhoneCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        login();
        answer[0] = null;
        // Once logged in, the answer comes from the server through the presenter, so it is
        // awaited; the paper is not owned, so the order screen is opened.
        TopicTool.getInstance().getExamPermission(screen, new com.renvenia.jiaozie.mvp.presenter.Presenter(), paper, listener);
        await(() -> answer[0] != null);
        assertEquals("no", answer[0]);
        assertEquals(OrderPayActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
