/*
 * Tests the more-materials screen. A ViewPager holds one fragment per material type, and radio
 * buttons each select a page and show its underline. shown tells whether a radio button is
 * visible, and page finds the fragment for the pager's current index. The tests cover the default
 * subject, switching the subject through the chooser, and the login the my-activities button
 * requires first.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.renvenia.jiaozie.activity.MoreZiliaoActivity;
import com.renvenia.jiaozie.activity.WXPhoneCodeActivity;
import com.renvenia.jiaozie.activity.WoDeWxMiniHuoDongActivity;
import com.renvenia.jiaozie.activity.YearSubjectActivity;
import com.renvenia.jiaozie.activity.ZiliaoChangguiActivity;
import com.renvenia.jiaozie.constant.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MoreZiliaoTest extends AppTest {
    private static boolean shown(MoreZiliaoActivity screen, int radio) {
        // Only VISIBLE counts; INVISIBLE and GONE both count as hidden.
        return screen.findViewById(radio).getVisibility() == View.VISIBLE;
    }

    private static RecyclerView page(MoreZiliaoActivity screen) {
        int current = ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem();
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their "type" argument against the pager index, so each
            // page's fragment must carry that argument. The fragment's root view is taken to be
            // its list.
            if (page.getArguments().getInt("type") == current) {
                return (RecyclerView) page.getView();
            }
        }
        throw new AssertionError("no current page");
    }

    @Test
    public void listsTheSubjectsMaterialAndOpensAnItem() {
        MoreZiliaoActivity screen = start(MoreZiliaoActivity.class);
        assertEquals("软件设计师", ((TextView) screen.findViewById(R.id.subject_name)).getText().toString());
        // With subject "01" from startServer, the first three radio buttons are shown and the last
        // two are hidden.
        assertTrue(shown(screen, R.id.fragment2_radio1) && shown(screen, R.id.fragment2_radio2) && shown(screen, R.id.fragment2_radio3));
        assertFalse(shown(screen, R.id.fragment2_radio4) || shown(screen, R.id.fragment2_radio5));
        RecyclerView list = page(screen);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZiliaoChangguiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2024上半年真题免费领", intent.getStringExtra("title"));
        // actConfId arrives as the string "1", while needNum is an int extra.
        assertEquals("1", intent.getStringExtra("actConfId"));
        assertEquals(3, intent.getIntExtra("needNum", 0));
        // The third radio button selects pager index 2 and moves the visible underline from line1
        // to line3.
        screen.findViewById(R.id.fragment2_radio3).performClick();
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fragment2_line3).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.fragment2_line1).getVisibility());
        screen.findViewById(R.id.tool_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * The chooser sets the subject; the screen then shows its title and material, first tab with data
     * selected, and my question bank lists the subject's papers only.
     */
    @Test
    public void subjectChooserSwitchesTheSubject() {
        MoreZiliaoActivity screen = start(MoreZiliaoActivity.class);
        screen.findViewById(R.id.subject_name).performClick();
        YearSubjectActivity chooser = follow(screen, YearSubjectActivity.class);
        // Confirming before choosing a subject only shows a toast; the chooser stays open.
        click(chooser.findViewById(R.id.free));
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
        RecyclerView subjects = chooser.findViewById(R.id.recycler);
        assertEquals(2, subjects.getAdapter().getItemCount());
        // Choosing the second subject and confirming finishes the chooser and sets
        // Constant.SUBJECT_CODE to "02"; startServer sets it back to "01" for the next test.
        row(subjects, 1).performClick();
        click(chooser.findViewById(R.id.free));
        assertTrue(chooser.isFinishing());
        assertEquals("02", Constant.SUBJECT_CODE);
        // The screen reloads its material asynchronously, so this waits until the first tab
        // disappears.
        await(() -> !shown(screen, R.id.fragment2_radio1));
        assertEquals("系统架构设计师", ((TextView) screen.findViewById(R.id.subject_name)).getText().toString());
        assertTrue(shown(screen, R.id.fragment2_radio2));
        assertFalse(shown(screen, R.id.fragment2_radio3));
        // For this subject the second radio button is the first tab shown, so it is checked, and
        // the pager sits at index 1 with line2 visible.
        assertTrue(((RadioButton) screen.findViewById(R.id.fragment2_radio2)).isChecked());
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fragment2_line2).getVisibility());
        // The my-activities list requires a login; once logged in it must list only the new
        // subject's single paper.
        login();
        screen.findViewById(R.id.iv_yiling).performClick();
        RecyclerView papers = follow(screen, WoDeWxMiniHuoDongActivity.class).findViewById(R.id.recycler);
        await(() -> ((BaseNodeAdapter) papers.getAdapter()).getData().size() == 1);
        assertTrue(((TextView) row(papers, 0).findViewById(R.id.title)).getText().toString().endsWith("架构师上午真题免"));
    }

    @Test
    public void myActivitiesAskForLoginFirst() {
        MoreZiliaoActivity screen = start(MoreZiliaoActivity.class);
        // When logged out, the click opens the login screen instead of the list. After loginOn
        // finishes that screen, the same click opens the list.
        screen.findViewById(R.id.iv_yiling).performClick();
        loginOn(follow(screen, WXPhoneCodeActivity.class));
        screen.findViewById(R.id.iv_yiling).performClick();
        follow(screen, WoDeWxMiniHuoDongActivity.class);
    }
}
