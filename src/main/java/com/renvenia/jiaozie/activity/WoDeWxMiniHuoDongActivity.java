/*
 * A titled shell. The question bank list lives in WoDeWxMiniTiKuFragment, which is placed into the
 * layout's container view.
 */
package com.renvenia.jiaozie.activity;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.fragment.WoDeWxMiniTiKuFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;

/**
 * My question bank: hosts WoDeWxMiniTiKuFragment.
 */
public class WoDeWxMiniHuoDongActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_wode_wxmini_huodong;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("我的题库");
        // replace swaps out any fragment already in the container. The transaction is not added to
        // the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new WoDeWxMiniTiKuFragment()).commit();
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
