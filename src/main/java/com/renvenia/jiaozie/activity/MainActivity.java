/*
 * Wires each entry view in the layout to the screen it opens. The two arrays are paired by index,
 * and each target is started through Jump.to.
 */
package com.renvenia.jiaozie.activity;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;

/**
 * The home screen: one entry for each screen that nothing else opens.
 */
public class MainActivity extends BaseActivity {
    /**
     * ENTRIES and TARGETS are parallel arrays: index i of one belongs to index i of the other.
     * Both must change together and keep the same length.
     */
    private static final int[] ENTRIES = {R.id.more_ziliao, R.id.my_tiku, R.id.ziliao, R.id.yaoqing, R.id.app_download};
    private static final Class<?>[] TARGETS = {MoreZiliaoActivity.class, WoDeWxMiniHuoDongActivity.class, ZiLiaoActivity.class,
            YaoQingActivity.class, XisaiAppDownloadActivity.class};

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        setBaseToolBarTitle(getString(R.string.app_name));
        for (int i = 0; i < ENTRIES.length; i++) {
            Class<?> target = TARGETS[i];
            // TARGETS[i] is copied into a local so the lambda captures an effectively final value.
            // Each id must exist in activity_main, because findViewById returns null otherwise.
            findViewById(ENTRIES[i]).setOnClickListener(v -> Jump.to(this, target));
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
