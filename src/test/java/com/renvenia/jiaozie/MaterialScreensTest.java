/*
 * Tests the materials list and its two tabs, the invitation share and the download page. Each test
 * inspects the intent the screen starts via getNextStartedActivity instead of opening the next
 * screen.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.jiaozie.activity.WebXieyiActivity;
import com.renvenia.jiaozie.activity.XisaiAppDownloadActivity;
import com.renvenia.jiaozie.activity.YaoQingActivity;
import com.renvenia.jiaozie.activity.ZiLiaoActivity;
import com.renvenia.jiaozie.constant.Constant;

import org.junit.Test;

public class MaterialScreensTest extends AppTest {
    @Test
    public void materialsListBothTabsAndOpenARow() {
        ZiLiaoActivity screen = start(ZiLiaoActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertTrue(screen.findViewById(R.id.news).isSelected());
        // The first tab is selected on start, with the two items the server returned.
        assertEquals(2, list.getAdapter().getItemCount());
        click(screen.findViewById(R.id.res));
        assertTrue(screen.findViewById(R.id.res).isSelected() && !screen.findViewById(R.id.news).isSelected());
        // Switching tabs reloads from the server, so this waits for the first row's title instead
        // of asserting at once.
        await(() -> ((TextView) row(list, 0).findViewById(android.R.id.text1)).getText().toString().equals("软件设计师考试大纲"));
        assertEquals("PDF · 下载3021次", ((TextView) row(list, 0).findViewById(android.R.id.text2)).getText().toString());
        row(list, 0).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebXieyiActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("软件设计师考试大纲", page.getStringExtra("title"));
        // The page URL is XISAIWANG_URL() followed by the item's relative path "ziliao/3.html".
        assertEquals(Constant.XISAIWANG_URL() + "ziliao/3.html", page.getStringExtra("url"));
    }

    @Test
    public void invitationSharesTheAppLink() {
        YaoQingActivity screen = start(YaoQingActivity.class);
        assertNotNull(((ImageView) screen.findViewById(R.id.img)).getDrawable());
        click(screen.findViewById(R.id.yaoqing));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT, and its text ends with
        // the download page URL.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(Constant.XISAIWANG_URL() + "app/download.html"));
    }

    @Test
    public void downloadOpensThePage() {
        XisaiAppDownloadActivity screen = start(XisaiAppDownloadActivity.class);
        click(screen.findViewById(R.id.downloadTv));
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download button opens the same URL as a VIEW intent's data.
        assertEquals(Constant.XISAIWANG_URL() + "app/download.html", view.getDataString());
    }
}
