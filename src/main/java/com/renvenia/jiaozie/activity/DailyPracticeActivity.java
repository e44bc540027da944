package com.renvenia.jiaozie.activity;

/**
 * The practice screen on the daily questions.
 */
public class DailyPracticeActivity extends PaperPracticeActivity {
    @Override
    protected String getKind() {
        return "daily";
    }

    @Override
    public void init() {
        getIntent().putExtra("title", "每日一练");
        super.init();
    }
}
