/*
 * Shows study material for the subject named in Constant.SUBJECT_NAME as five tabs (recommended,
 * documents, question bank, video courses and textbooks) over a pager of MoreZiliaoFragment pages.
 * On every resume, and when a "subject_refresh" event arrives, refreshData asks the presenter for
 * a ZiliaoBean. It hides the button and container of each tab whose list is empty, builds a new
 * pager adapter and links the radio group and the pager to each other. setVisibleOrGone keeps the
 * checked button, the pager page and the single visible underline in step. The header's back,
 * subject and icon views are wired once in init.
 */
package com.renvenia.jiaozie.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.fragment.MoreZiliaoFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ZiliaoBean;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.NoScrollViewPager;

public class MoreZiliaoActivity extends BaseActivity {

    /**
     * Underline views under the tabs; line1 to line5 belong to positions 0 to 4, and
     * setVisibleOrGone shows exactly one of them.
     */
    @BindView(R.id.fragment2_line1)
    View fragment2Line1;
    @BindView(R.id.fragment2_line2)
    View fragment2Line2;
    @BindView(R.id.fragment2_line3)
    View fragment2Line3;
    @BindView(R.id.fragment2_line4)
    View fragment2Line4;
    @BindView(R.id.fragment2_line5)
    View fragment2Line5;
    /**
     * Tab buttons; radio1 to radio5 map to pager pages 0 to 4, both in the group listener and in
     * setVisibleOrGone.
     */
    @BindView(R.id.fragment2_radio1)
    RadioButton fragment2Radio1;
    @BindView(R.id.fragment2_radio2)
    RadioButton fragment2Radio2;
    @BindView(R.id.fragment2_radio3)
    RadioButton fragment2Radio3;
    @BindView(R.id.fragment2_radio4)
    RadioButton fragment2Radio4;
    @BindView(R.id.fragment2_radio5)
    RadioButton fragment2Radio5;
    @BindView(R.id.fragment2_radioGroup)
    RadioGroup fragment2RadioGroup;
    /**
     * Containers hidden together with their tab button when the matching list is null or empty:
     * rl_line1 pairs with recomm, rl_line2 with doc, rl_line3 with tiku, rl_line4 with videoCourse
     * and rl_line5 with goods.
     */
    @BindView(R.id.rl_line1)
    RelativeLayout rl_line1;
    @BindView(R.id.rl_line2)
    RelativeLayout rl_line2;
    @BindView(R.id.rl_line3)
    RelativeLayout rl_line3;
    @BindView(R.id.rl_line4)
    RelativeLayout rl_line4;
    @BindView(R.id.rl_line5)
    RelativeLayout rl_line5;
    /**
     * Always holds five pages, whatever the data; a hidden tab only removes its button, not its
     * page.
     */
    @BindView(R.id.pager)
    NoScrollViewPager pager;

    /**
     * The layout must contain every id bound in this class, or binding fails when the screen
     * opens.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_more_ziliao;
    }

    @BindView(R.id.iv_yiling)
    ImageView iv_yiling;
    @BindView(R.id.tool_back)
    ImageView tool_back;
    @BindView(R.id.subject_name)
    WordImgTextView subject_name;

    /**
     * Sets up the header only; no data is loaded here because onResume loads it, the first start
     * included.
     */
    @Override
    public void init() {
        subject_name.setTitleFromHtml(Constant.SUBJECT_NAME);
        tool_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        subject_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Jump.jumpSubJectActivity(MoreZiliaoActivity.this, true);
            }
        });
        iv_yiling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the icon opens the login screen instead of its own target.
                if (!isLogin()) {
                    Jump.jumpLoginActivity(activity);
                } else {
                    Jump.jumpWoDeWxMiniHuoDongActivity(MoreZiliaoActivity.this,0);
                }
            }
        });
    }

    /**
     * Runs on each onResume and each subject_refresh event, so every call replaces the adapter and
     * both listeners instead of adding new ones. On error it only shows the message as a toast and
     * leaves the current tabs as they are.
     */
    private void refreshData() {

        presenter.loadZiliaoMore(new DataCallBack<ZiliaoBean>() {
            @Override
            public void onError(String errCode, String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(ZiliaoBean ziliaoBean) {
                // A null bean leaves the tabs and pager as an earlier load left them.
                if (ziliaoBean == null) {
                    return;
                }
                // Each list decides one tab. Null or size 0 hides the button and container with
                // GONE, so the row closes the gap; any items show them again. Showing them again
                // matters because an earlier load may have hidden them.
                if (ziliaoBean.recomm == null || ziliaoBean.recomm.size() == 0) {
                    fragment2Radio1.setVisibility(View.GONE);
                    rl_line1.setVisibility(View.GONE);
                } else {
                    fragment2Radio1.setVisibility(View.VISIBLE);
                    rl_line1.setVisibility(View.VISIBLE);
                }

                if (ziliaoBean.doc == null || ziliaoBean.doc.size() == 0) {
                    fragment2Radio2.setVisibility(View.GONE);
                    rl_line2.setVisibility(View.GONE);
                } else {
                    fragment2Radio2.setVisibility(View.VISIBLE);
                    rl_line2.setVisibility(View.VISIBLE);
                }

                if (ziliaoBean.tiku == null || ziliaoBean.tiku.size() == 0) {
                    fragment2Radio3.setVisibility(View.GONE);
                    rl_line3.setVisibility(View.GONE);
                } else {
                    fragment2Radio3.setVisibility(View.VISIBLE);
                    rl_line3.setVisibility(View.VISIBLE);
                }

                if (ziliaoBean.videoCourse == null || ziliaoBean.videoCourse.size() == 0) {
                    fragment2Radio4.setVisibility(View.GONE);
                    rl_line4.setVisibility(View.GONE);
                } else {
                    fragment2Radio4.setVisibility(View.VISIBLE);
                    rl_line4.setVisibility(View.VISIBLE);
                }

                if(ziliaoBean.goods == null || ziliaoBean.goods.size() == 0){
                    fragment2Radio5.setVisibility(View.GONE);
                    rl_line5.setVisibility(View.GONE);
                }else{
                    fragment2Radio5.setVisibility(View.VISIBLE);
                    rl_line5.setVisibility(View.VISIBLE);
                }

                // Every page gets the whole bean under "state" and its own index under "type". For
                // example, page 3 receives type 3, the video course tab.
                pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        Bundle args = new Bundle();
                        args.putSerializable("state", ziliaoBean);
                        args.putInt("type", position);
                        MoreZiliaoFragment fragment = new MoreZiliaoFragment();
                        fragment.setArguments(args);
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        // Fixed at five so that page positions always match button order, even
                        // with hidden tabs.
                        return 5;
                    }
                });
                // With five pages and a limit of five, every created page stays alive while tabs
                // are switched.
                pager.setOffscreenPageLimit(5);
                pager.setCurrentItem(0);
                // Checks the first button and its underline to match page 0, before the first
                // visible tab is chosen at the end of this method.
                setVisibleOrGone(0);
                // Maps the checked button to its page. The setVisibleOrGone call inside clicks the
                // button that is already checked; a checked radio button stays checked when
                // clicked, so the group does not fire again and the calls do not loop.
                fragment2RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == fragment2Radio1.getId()) {//推荐
                            pager.setCurrentItem(0, true);
                            setVisibleOrGone(0);
                        } else if (checkedId == fragment2Radio2.getId()) {//文档
                            pager.setCurrentItem(1, true);
                            setVisibleOrGone(1);
                        } else if (checkedId == fragment2Radio3.getId()) {//题库
                            pager.setCurrentItem(2, true);
                            setVisibleOrGone(2);
                        } else if (checkedId == fragment2Radio4.getId()) {//视频课程
                            pager.setCurrentItem(3, true);
                            setVisibleOrGone(3);
                        } else if (checkedId == fragment2Radio5.getId()) {//教材
                            pager.setCurrentItem(4, true);
                            setVisibleOrGone(4);
                        }
                    }
                });

                // Keeps button and underline in step when the page changes without a button press,
                // such as through the setCurrentItem calls below.
                pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        setVisibleOrGone(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Opens the first tab whose button is visible, without animation. With no
                // recommended items but some documents, for example, it lands on page 1; if all
                // five tabs are hidden, the pager stays on page 0.
                if (fragment2Radio1.getVisibility() == View.VISIBLE) {
                    pager.setCurrentItem(0, false);
                } else if (fragment2Radio2.getVisibility() == View.VISIBLE) {
                    pager.setCurrentItem(1, false);
                } else if (fragment2Radio3.getVisibility() == View.VISIBLE) {
                    pager.setCurrentItem(2, false);
                } else if (fragment2Radio4.getVisibility() == View.VISIBLE) {
                    pager.setCurrentItem(3, false);
                }  else if (fragment2Radio5.getVisibility() == View.VISIBLE) {
                    pager.setCurrentItem(4, false);
                }
            }
        });
    }

    //根据当前显示的fragment调整其余不需要显示的设置为消失即可
    private void setVisibleOrGone(int position) {
        // performClick checks the button for the position, and through the group listener the
        // pager also moves to the same index. Underlines use INVISIBLE rather than GONE so each
        // one keeps its space; a position outside 0 to 4 changes nothing.
        if (position == 0) {//推荐
            fragment2Radio1.performClick();
            fragment2Line1.setVisibility(View.VISIBLE);
            fragment2Line2.setVisibility(View.INVISIBLE);
            fragment2Line3.setVisibility(View.INVISIBLE);
            fragment2Line4.setVisibility(View.INVISIBLE);
            fragment2Line5.setVisibility(View.INVISIBLE);
        } else if (position == 1) {//文档
            fragment2Radio2.performClick();
            fragment2Line1.setVisibility(View.INVISIBLE);
            fragment2Line2.setVisibility(View.VISIBLE);
            fragment2Line3.setVisibility(View.INVISIBLE);
            fragment2Line4.setVisibility(View.INVISIBLE);
            fragment2Line5.setVisibility(View.INVISIBLE);
        } else if (position == 2) {//题库
            fragment2Radio3.performClick();
            fragment2Line1.setVisibility(View.INVISIBLE);
            fragment2Line2.setVisibility(View.INVISIBLE);
            fragment2Line3.setVisibility(View.VISIBLE);
            fragment2Line4.setVisibility(View.INVISIBLE);
            fragment2Line5.setVisibility(View.INVISIBLE);
        } else if (position == 3) {//视频课程
            fragment2Radio4.performClick();
            fragment2Line1.setVisibility(View.INVISIBLE);
            fragment2Line2.setVisibility(View.INVISIBLE);
            fragment2Line3.setVisibility(View.INVISIBLE);
            fragment2Line4.setVisibility(View.VISIBLE);
            fragment2Line5.setVisibility(View.INVISIBLE);
        }  else if (position == 4) {//教材
            fragment2Radio5.performClick();
            fragment2Line1.setVisibility(View.INVISIBLE);
            fragment2Line2.setVisibility(View.INVISIBLE);
            fragment2Line3.setVisibility(View.INVISIBLE);
            fragment2Line4.setVisibility(View.INVISIBLE);
            fragment2Line5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the "subject_refresh" tag is handled: the title is read again from
     * Constant.SUBJECT_NAME and the material is reloaded.
     */
    @Override
    public void onEventBusMain(EvenBusInfo info) {
        if (info.isTag("subject_refresh")) {
            subject_name.setTitleFromHtml(Constant.SUBJECT_NAME);
            refreshData();
        }
    }

    /**
     * Reloads each time the screen comes back to the front, so data changed on other screens shows
     * up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }
}
