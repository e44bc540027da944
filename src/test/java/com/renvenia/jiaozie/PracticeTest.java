/*
 * Tests the practice screen: its content for each way in, its toolbar actions, and the refusal of
 * an unpaid paper. questions runs a jump, follows the started intent into a new screen, stores
 * that screen in the field, waits for the pager's adapter and returns its page count. text and
 * pager always read the latest screen.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renvenia.jiaozie.activity.DailyPracticeActivity;
import com.renvenia.jiaozie.activity.PaperPracticeActivity;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.tools.TopicTool;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;


public class PracticeTest extends AppTest {
    private PaperPracticeActivity screen;

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private ViewPager pager() {
        return screen.findViewById(R.id.pager);
    }

    /**
     * Opens the practice screen the way the caller does, and counts its questions.
     */
    private int questions(Runnable jump) {
        return questions(PaperPracticeActivity.class, jump);
    }

    private int questions(Class<? extends PaperPracticeActivity> expected, Runnable jump) {
        // Every jump in the tests starts from the first screen; follow then takes the next started
        // intent and makes the new screen current.
        jump.run();
        screen = follow(screen, expected);
        // The adapter is set only after the questions arrive, so this waits for it before counting
        // pages.
        await(() -> pager().getAdapter() != null);
        return pager().getAdapter().getCount();
    }

    @Test
    public void eachWayInShowsItsQuestions() {
        screen = start(PaperPracticeActivity.class, new Intent().putExtra("kind", "daily"));
        PaperPracticeActivity from = screen;
        // Paper 101 has three questions: the first a single-choice, the third a multiple-choice
        // one.
        assertEquals(3, questions(() -> TopicTool.getInstance().startExam(from, null, 101, true, "")));
        assertEquals("1/3", text(R.id.pagination));
        assertEquals("单选题", text(R.id.shitiType));
        pager().setCurrentItem(2);
        assertEquals("3/3", text(R.id.pagination));
        assertEquals("多选题", text(R.id.shitiType));
        assertEquals(3, questions(() -> TopicTool.getInstance().startExamActivity(from, false, true, true, 101, 0, "")));
        // On this way in, the first page's text already includes the answer line.
        assertTrue(((TextView) pager().getChildAt(0)).getText().toString().contains("答案：B"));
        assertEquals(2, questions(() -> Jump.jumpKnowledgePracticeActivity(from, "S1", "01", "S1", 0, "N")));
        assertEquals(1, questions(() -> Jump.jumpHighErrorPracticeActivity(from, "S1", "S1")));
        assertEquals(2, questions(() -> Jump.jumpHighErrorTopicActivity(from, null)));
        assertEquals(2, questions(() -> Jump.jumpHighFrequencyActivity(from, null)));
        // DailyPracticeActivity is expected here, so follow checks for that subclass instead of
        // PaperPracticeActivity.
        assertEquals(3, questions(DailyPracticeActivity.class, () -> Jump.to(from, DailyPracticeActivity.class)));
    }

    @Test
    public void clicksDoTheirPart() {
        // Collecting, notes and questions go through the server, so a login comes first.
        login();
        screen = start(PaperPracticeActivity.class, new Intent().putExtra("kind", "paper").putExtra("code", "101"));
        await(() -> pager().getAdapter() != null);
        click(screen.findViewById(R.id.enshrine));
        // The collect label changes only after the server answers, so each toggle is awaited.
        await(() -> text(R.id.enshrine).equals("已收藏"));
        click(screen.findViewById(R.id.enshrine));
        await(() -> text(R.id.enshrine).equals("收藏"));

        click(screen.findViewById(R.id.note));
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming an empty note only shows a toast; the second dialog then carries text and is
        // saved.
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToast("请输入笔记内容");
        click(screen.findViewById(R.id.note));
        note = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(note).getView()).setText("指令寄存器");
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToast("笔记已保存");
        click(screen.findViewById(R.id.questionsTo));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("为什么不是A？");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToast("提问已发送");

        click(screen.findViewById(R.id.mark));
        assertEquals("已标记", text(R.id.mark));
        click(screen.findViewById(R.id.pagination));
        ListView sheet = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // The question sheet labels marked questions with a suffix. Picking entry 2 jumps to the
        // third question, which is not marked.
        assertEquals("1 ★已标记", sheet.getAdapter().getItem(0));
        assertEquals("2", sheet.getAdapter().getItem(1));
        shadowOf(sheet).performItemClick(2);
        assertEquals("3/3", text(R.id.pagination));
        assertEquals("标记", text(R.id.mark));

        // 3 s gives "00:03". Paused, the 5 s that follow do not count; after resuming, 2 more
        // seconds give 3 + 2 = "00:05".
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("00:03", text(R.id.time));
        click(screen.findViewById(R.id.time));
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("00:03 已暂停", text(R.id.time));
        click(screen.findViewById(R.id.time));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("00:05", text(R.id.time));
    }

    @Test
    public void unpaidPaperIsRefused() {
        // Without a login, paper 102 is not the user's, so opening it shows a toast.
        screen = start(PaperPracticeActivity.class, new Intent().putExtra("kind", "paper").putExtra("code", "102"));
        awaitToast("请先购买该试卷");
    }
}
