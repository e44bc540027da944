/*
 * Collects screen starts in one place. Most methods reduce to either a plain start of a class or
 * jumpPracticeActivity, which passes kind, code, title and analysis to PaperPracticeActivity. Some
 * parameters, such as isMore, actConfId, subjectCode, isHighError and presenter, are accepted but
 * not passed on.
 */
package com.renvenia.jiaozie.activity.jump;

import android.content.Context;
import android.content.Intent;

import com.renvenia.jiaozie.activity.PaperPracticeActivity;
import com.renvenia.jiaozie.activity.WXPhoneCodeActivity;
import com.renvenia.jiaozie.activity.WebXieyiActivity;
import com.renvenia.jiaozie.activity.WoDeWxMiniHuoDongActivity;
import com.renvenia.jiaozie.activity.YearSubjectActivity;
import com.renvenia.jiaozie.mvp.presenter.Presenter;

/**
 * Opens the screens, with their extras by name.
 */
public class Jump {
    public static void to(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void jumpWebUrlActivity(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebXieyiActivity.class).putExtra("title", title).putExtra("url", url));
    }

    public static void jumpLoginActivity(Context context) {
        to(context, WXPhoneCodeActivity.class);
    }

    public static void jumpSubJectActivity(Context context, boolean isMore) {
        to(context, YearSubjectActivity.class);
    }

    public static void jumpWoDeWxMiniHuoDongActivity(Context context, int actConfId) {
        to(context, WoDeWxMiniHuoDongActivity.class);
    }

    public static void jumpWoDeHuoDongActivity(Context context, int actConfId) {
        jumpWoDeWxMiniHuoDongActivity(context, actConfId);
    }

    /**
     * mode 0 starts the section over, 1 goes on, 2 shows the answers.
     */
    public static void jumpKnowledgePracticeActivity(Context context, String name, String subjectCode, String code, int mode, String isHighError) {
        // mode 2 opens the section kind with analysis true, so the pages show answers. Modes 0 and
        // 1 both open it without answers.
        jumpPracticeActivity(context, "section", code, name, mode == 2);
    }

    public static void jumpHighErrorPracticeActivity(Context context, String code, String name) {
        jumpPracticeActivity(context, "highError", code, name, false);
    }

    /**
     * Both fixed kinds send an empty code and a fixed title.
     */
    public static void jumpHighErrorTopicActivity(Context context, Presenter presenter) {
        jumpPracticeActivity(context, "highErrorTopic", "", "高频错题", false);
    }

    public static void jumpHighFrequencyActivity(Context context, Presenter presenter) {
        jumpPracticeActivity(context, "highFrequency", "", "高频考点", false);
    }

    /**
     * These are the four extras that PaperPracticeActivity reads: kind through getKind, code for
     * loading, title for the toolbar and analysis for the page text.
     */
    public static void jumpPracticeActivity(Context context, String kind, String code, String title, boolean analysis) {
        context.startActivity(new Intent(context, PaperPracticeActivity.class).putExtra("kind", kind).putExtra("code", code)
                .putExtra("title", title).putExtra("analysis", analysis));
    }
}
