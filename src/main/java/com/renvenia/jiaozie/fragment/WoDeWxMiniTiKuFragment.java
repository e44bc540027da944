/*
 * Shows a tab strip of question-bank categories and, under it, a paged list for the selected tab.
 * The current tab code in `type` and the next page in `page` are shared by everything here. `type`
 * picks which presenter call loads the list, which row provider the node adapter uses, and what a
 * tap on a row does. The first `onRefresh` fetches the tabs and selects the first one, and each
 * later refresh or tab tap resets `page` to 1. Expired items go through `faqiHuodong`, which opens
 * either a share dialog or a web page.
 */
package com.renvenia.jiaozie.fragment;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.baseframework.customspan.MyImageSpan;
import com.baseframework.customspan.RoundBackgroundColorSpan;
import com.baseframework.recycle.BaseRecyclerView;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.DailyPracticeActivity;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.dialog.ExamPatternDialog;
import com.renvenia.jiaozie.dialog.ShareHuodongDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.info.ExamPaperType;
import com.renvenia.jiaozie.info.KnowledgeInfo;
import com.renvenia.jiaozie.info.MiniTiKuTabInfo;
import com.renvenia.jiaozie.info.ZiliaoBean;
import com.renvenia.jiaozie.info.base.BasePage;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.TextViewTools;
import com.renvenia.jiaozie.tools.TopicTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the refresh listener itself, so a pull-to-refresh gesture and `lazyLoad` both go
 * through `onRefresh`.
 */
public class WoDeWxMiniTiKuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Holds the category tabs bound to `TabAdapter`; the item list goes into `recycler` with
     * `TiKuAdapter`.
     */
    @BindView(R.id.tabs)
    BaseRecyclerView tabs;

    /**
     * Only wires the adapters and listeners; no data is requested here, because the first fetch
     * starts from `lazyLoad`.
     */
    @Override
    public void onActivityCreated() {
        swipe_refresh.setOnRefreshListener(this);
        tabAdapter = new TabAdapter();
        tabs.setAdapter(tabAdapter);
        adapter = new TiKuAdapter();
        // Calls `loadDatas` with no page change, because a successful load has already advanced
        // `page` to the next page whenever the server reported one.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadDatas();
            }
        });
        recycler.setDivider(1, getResources().getColor(R.color.white_e));
        recycler.setAdapter(adapter);
    }

    @Override
    public int getContentView() {
        return R.layout.frag_wode_wxmini_tiku;
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    /**开始考试室*/
    private void startExam(TextView testLogView,TextView doQView,KnowledgeInfo sectionBean) {
        // Hiding the log button first means a status outside 1–3 leaves it hidden, though the
        // button text keeps whatever the recycled row last had.
        testLogView.setVisibility(View.GONE);
        switch (sectionBean.getStatus()) {
            case 1://未作答
                doQView.setText("开始考试");
                testLogView.setVisibility(View.GONE);
                break;
            case 2://有未完成
                doQView.setText("继续做题");
                testLogView.setVisibility(View.VISIBLE);
                break;
            case 3://全部完成
                doQView.setText("重新测试");
                testLogView.setVisibility(View.VISIBLE);
                break;
        }
        doQView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               doTo(sectionBean);
            }
        });
        testLogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Jump.jumpKnowledgePracticeActivity(getActivity(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 2, "N");
            }
        });
    }

    /**
     * Acts on the node's status when the main button is tapped. Status 1 opens practice directly
     * with mode 0. Status 2 asks whether to continue (mode 1) or restart (mode 0). Status 3 asks
     * for confirmation before opening with mode 0, and "否" only closes the dialog. Any other
     * status does nothing.
     */
    void doTo(KnowledgeInfo sectionBean){
        switch (sectionBean.getStatus()) {
            case 1://未作答
                Jump.jumpKnowledgePracticeActivity(getActivity(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 0, "N");
                break;
            case 2://有未完成
                // Each dialog button dismisses the dialog itself after starting the activity, so
                // the dialog does not stay over the new screen.
                new ExamPatternDialog(getActivity())
                        .setTitleMsg("有未完成的测试，是否继续！")
                        .setBtn1Msg("继续答题", new ExamPatternDialog.OnBtn1Listener() {
                            @Override
                            public void onBtn1(ExamPatternDialog dialog) {
                                Jump.jumpKnowledgePracticeActivity(getActivity(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 1, "N");
                                dialog.dismiss();

                            }
                        })
                        .setBtn2Msg("重新开始", new ExamPatternDialog.OnBtn2Listener() {
                            @Override
                            public void onBtn2(ExamPatternDialog dialog) {
                                Jump.jumpKnowledgePracticeActivity(getActivity(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 0, "N");
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case 3://全部完成
                new ExamPatternDialog(getActivity())
                        .setTitleMsg("是否重新测试！")
                        .setBtn1Msg("是", new ExamPatternDialog.OnBtn1Listener() {
                            @Override
                            public void onBtn1(ExamPatternDialog dialog) {
                                Jump.jumpKnowledgePracticeActivity(getActivity(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 0, "N");
                                dialog.dismiss();

                            }
                        })
                        .setBtn2Msg("否", new ExamPatternDialog.OnBtn2Listener() {
                            @Override
                            public void onBtn2(ExamPatternDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Turns the spinner on by hand, because `onRefresh` is called directly here and not from a
     * swipe gesture.
     */
    @Override
    public void lazyLoad() {
        swipe_refresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * Null until the first tab response arrives; after that it is one tab code, compared as a
     * string in `loadDatas`, `PaperProvider`, `TabAdapter` and `getItemType`.
     */
    String type;
    /**
     * The 1-based page to request next; it is reset to 1 on refresh or tab switch and incremented
     * only after a page that reports more data.
     */
    int page;
    TabAdapter tabAdapter;
    TiKuAdapter adapter;




    /**
     * With no tab chosen yet, fetches the tab list, selects the first tab's code and loads its
     * first page. If a tab is already chosen, only page 1 of that tab is reloaded and the tab list
     * stays as it is. For example, tabs [ZhenTi, Analog] set `type` to "ZhenTi", set `page` to 1
     * and call `loadDatas`.
     */
    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(type)) {
            presenter.getMyWxMiniTiKuTab("", Constant.SUBJECT_CODE, new DataCallBack<ArrayList<MiniTiKuTabInfo>>() {
                @Override
                public void onSuccess(ArrayList<MiniTiKuTabInfo> objects) {
                    tabAdapter.setNewInstance(objects);
                    if (objects != null && objects.size() > 0) {
                        type = objects.get(0).getCode();
                        page = 1;
                        loadDatas();
                    } else {
                        // With no tabs there is no type to load, so only the empty view is shown
                        // and `loadDatas` is never called.
                        adapter.setEmptyView(R.layout.view_empty);
                    }
                    // The spinner stops as soon as the tabs arrive, while the list request started
                    // above is still running; its own callbacks stop the spinner again.
                    swipe_refresh.setRefreshing(false);
                }

                @Override
                public void onError(String errorCode, String msg) {
                    toast(msg);
                    swipe_refresh.setRefreshing(false);
                }
            });
        } else {
            page = 1;
            loadDatas();
        }
    }

    /**
     * Maps the current tab code to one of two presenter calls, each asking for 15 items per page.
     * A code in neither group sends no request. Both callbacks handle results the same way. For
     * example, page 1 returns 15 items with a next page: the list is replaced, `page` becomes 2
     * and load-more is marked complete. The next scroll then requests page 2, and if that page
     * reports no next page its items are appended and load-more ends.
     */
    void loadDatas() {
        if (type.equals("ZhenTi") || type.equals("Analog") || type.equals("AfterClassPractice")) {
            //历年真题和模拟套题
            presenter.getMyWxMiniTiKuPaper(Constant.SUBJECT_CODE, "", page, 15, type, new DataCallBack<BasePage<ExamPaperInfo>>() {
                @Override
                public void onSuccess(BasePage<ExamPaperInfo> basePage) {
                    ArrayList<ExamPaperInfo> list = basePage.getDatas();
                    if (page == 1) {
                        // Copies the result into a new list so the adapter holds its own list, not
                        // the one inside `basePage`.
                        adapter.setNewInstance(new ArrayList<>(list));
                        if (list.size() == 0) {
                            // An empty first page ends load-more and shows the empty view, so
                            // scrolling does not ask for page 2.
                            adapter.getLoadMoreModule().loadMoreEnd();
                            adapter.setEmptyView(R.layout.view_empty);
                        } else {
                            adapter.setUseEmpty(false);
                            if (basePage.isHasNextPage()) {
                                // Advancing only here means a failed request leaves `page`
                                // unchanged, so a retry asks for the same page again.
                                page++;
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    } else {
                        // Later pages are appended after the rows already shown and do not replace
                        // them.
                        adapter.addData(list);
                        adapter.setUseEmpty(false);
                        if (basePage.isHasNextPage()) {
                            page++;
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                    swipe_refresh.setRefreshing(false);
                }

                @Override
                public void onError(String errorCode, String msg) {
                    swipe_refresh.setRefreshing(false);
                    adapter.setUseEmpty(false);
                    // A failed first page just ends load-more with no retry footer. A failed later
                    // page calls `loadMoreFail`, which lets the user retry the same page.
                    if (page == 1) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    toast(msg);
                }
            });
        } else if (type.equals("HighlyError") || type.equals("Section") || type.equals("HighlyExam") || type.equals("DailyPractice")) {
            //高频错题  高频考点  高频真题 每日一练
            presenter.getMyWxMiniDayPractice(Constant.SUBJECT_CODE, "", page, 15, type, new DataCallBack<BasePage<ExamPaperInfo>>() {
                @Override
                public void onSuccess(BasePage<ExamPaperInfo> basePage) {
                    ArrayList<ExamPaperInfo> list = basePage.getDatas();
                    if (page == 1) {
                        adapter.setNewInstance(new ArrayList<>(list));
                        if (list.size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                            adapter.setEmptyView(R.layout.view_empty);
                        } else {
                            adapter.setUseEmpty(false);
                            if (basePage.isHasNextPage()) {
                                page++;
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    } else {
                        adapter.addData(list);
                        adapter.setUseEmpty(false);
                        if (basePage.isHasNextPage()) {
                            page++;
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                    swipe_refresh.setRefreshing(false);
                }

                @Override
                public void onError(String errorCode, String msg) {
                    swipe_refresh.setRefreshing(false);
                    adapter.setUseEmpty(false);
                    if (page == 1) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    toast(msg);
                }
            });

        }

    }


    /**
     * View type 0, which `getItemType` gives to every `ExamPaperInfo` and to anything it cannot
     * match. The layout depends on the current tab, not on the item. Paper tabs show a decorated
     * title with worked-state buttons, and the other tabs show a description with a single button.
     */
    class PaperProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wode_wxmini_paper;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            ExamPaperInfo data = (ExamPaperInfo) item;
            TextView titleView = helper.getView(R.id.title);
            TextView descView = helper.getView(R.id.desc);
            TextView jiexiView = helper.getView(R.id.jiexi);
            TextView zuotiView = helper.getView(R.id.zuoti);
            // When `getResData()` is null in this branch, nothing is bound, so the row keeps the
            // text and listeners of the row it was recycled from.
            if (type.equals("ZhenTi") || type.equals("Analog") || type.equals("AfterClassPractice")) {
                if (data.getResData() != null) {
                    String typeName = data.getResData().getPaperShitiTypeName();
                    // The three leading spaces separate the type label from the name, and the span
                    // offsets below are computed from these lengths. For example, typeName "单选"
                    // (length 2) and realName "   X" (length 4) give name "单选   X必免" (length 8).
                    // The bizuo span then covers [6,7), which is "必", and the mianfei span covers
                    // [7,8), which is "免".
                    String realName = "   " + TextViewTools.replaceR(data.getResData().getName());
                    MyImageSpan bizuoSpan = new MyImageSpan(getContext(), R.drawable.bizuo);
                    MyImageSpan mianfeiSpan = new MyImageSpan(getContext(), R.drawable.mianfei);
                    String name;
                    SpannableString spannableString;
                    // The badge characters are appended only as anchors for the image spans. A
                    // paper that is both necessary and at zero discount price gets both badges,
                    // and each of the other cases gets one badge or none.
                    if (data.getResData().isNecessary() && data.getResData().getDiscountPrice() == 0) {
                        name = typeName + realName + "必免";
                        spannableString = new SpannableString(name);
                        spannableString.setSpan(bizuoSpan, typeName.length() + realName.length(), name.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(mianfeiSpan, name.length() - 1, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (data.getResData().isNecessary()) {
                        name = typeName + realName + "必";
                        spannableString = new SpannableString(name);
                        spannableString.setSpan(bizuoSpan, name.length() - 1, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (data.getResData().getDiscountPrice() == 0) {
                        name = typeName + realName + "免";
                        spannableString = new SpannableString(name);
                        spannableString.setSpan(mianfeiSpan, name.length() - 1, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        name = typeName + realName;
                        spannableString = new SpannableString(name);
                    }
                    // The rounded background covers only the type label, from 0 up to
                    // `typeName.length()`.
                    RoundBackgroundColorSpan ce = new RoundBackgroundColorSpan(getContext().getResources().getColor(R.color.main),
                            getContext().getResources().getColor(R.color.main), 1, 2, false);
                    spannableString.setSpan(ce, 0, typeName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleView.setText(TextViewTools.setSpanR(name, spannableString));
                    descView.setText(data.getExpireTimeStr());
                    // A worked state of "U" shows "继续做题". "Y" hides the do button and shows the
                    // analysis button. Any other value shows "开始做题".
                    if (data.getResData().getWorked().equals("U")) {
                        zuotiView.setVisibility(View.VISIBLE);
                        jiexiView.setVisibility(View.GONE);
                        zuotiView.setText("继续做题");
                    } else {
                        if (data.getResData().getWorked().equals("Y")) {
                            zuotiView.setVisibility(View.GONE);
                            jiexiView.setVisibility(View.VISIBLE);
                            zuotiView.setText("重新做题");
                        } else {
                            zuotiView.setVisibility(View.VISIBLE);
                            jiexiView.setVisibility(View.GONE);
                            zuotiView.setText("开始做题");
                        }
                    }
                    // Expiry is checked last so that it overrides the worked state: an expired
                    // paper shows only the "重新获取" button.
                    if ("Y".equals(data.getExpired())) {
                        zuotiView.setText("重新获取");
                        zuotiView.setVisibility(View.VISIBLE);
                        jiexiView.setVisibility(View.GONE);
                    }
                    // Before the permission check, fills in the subject code (falling back to
                    // `Constant.SUBJECT_CODE`) and a paper type named after the current tab. If
                    // permission is granted, it calls `startExamActivity` with the paper id and
                    // test paper log id.
                    jiexiView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            data.getResData().setSubjectCode(TextUtils.isEmpty(data.getSubjectCode()) ? Constant.SUBJECT_CODE : data.getSubjectCode());
                            ExamPaperType type = new ExamPaperType();
                            // The local `type` shadows the field, so the field is reached through
                            // `WoDeWxMiniTiKuFragment.this`.
                            type.setNameDescp(WoDeWxMiniTiKuFragment.this.type);
                            data.getResData().setPaperType(type);
                            TopicTool.getInstance().getExamPermission(getContext(), presenter, data.getResData(), new PermissionUtil.OnIsListener() {
                                @Override
                                public void yes() {
                                    TopicTool.getInstance().startExamActivity(getContext(), false, true, data.getResData().isOpenAnalysis(), data.getResData().getId(), data.getResData().getTestPaperLogId(), "");
                                }

                                @Override
                                public void no() {

                                }
                            });
                        }
                    });
                    zuotiView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An expired paper is renewed through `faqiHuodong` with its activity
                            // config id and activity type. Otherwise the same setup as the
                            // analysis button runs, and `startExam` is called once permission is
                            // granted.
                            if ("Y".equals(data.getExpired())) {
                                faqiHuodong(data.getResData().getName(), data.getActConfId() + "", data.getActType(), 0, 1);
                            } else {
                                data.getResData().setSubjectCode(TextUtils.isEmpty(data.getSubjectCode()) ? Constant.SUBJECT_CODE : data.getSubjectCode());
                                ExamPaperType type = new ExamPaperType();
                                type.setNameDescp(WoDeWxMiniTiKuFragment.this.type);
                                data.getResData().setPaperType(type);
                                TopicTool.getInstance().getExamPermission(getContext(), presenter, data.getResData(), new PermissionUtil.OnIsListener() {
                                    @Override
                                    public void yes() {
                                        TopicTool.getInstance().startExam(getContext(), presenter, data.getResData().getId(), data.getResData().isOpenAnalysis(), "");
                                    }

                                    @Override
                                    public void no() {

                                    }
                                });
                            }
                        }
                    });
                }
            } else {
                // Tabs outside the paper group show the description and expiry text and hide the
                // analysis button; the do button is always left visible.
                if (data.getResData() != null) {
                    titleView.setText(data.getResData().getDescp());
                    descView.setText(data.getExpireTimeStr());
                    jiexiView.setVisibility(View.GONE);
                }
                if ("Y".equals(data.getExpired())) {
                    zuotiView.setText("重新获取");
                } else {
                    zuotiView.setText("立即做题");
                }
                zuotiView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("Y".equals(data.getExpired())) {
                            faqiHuodong(data.getResData().getName(), data.getActConfId() + "", data.getActType(), 0, 1);
                        } else {
                            // Reads the field when the button is tapped, not when the row was
                            // bound. Each of the four codes opens its own screen, and any other
                            // code does nothing.
                            switch (type) {
                                case "HighlyError":
                                    Jump.jumpHighErrorTopicActivity(getContext(), presenter);
                                    break;
                                case "Section":
                                    Jump.to(getContext(), MainActivity.class);
                                    break;
                                case "HighlyExam":
                                    Jump.jumpHighFrequencyActivity(getContext(), presenter);
                                    break;
                                case "DailyPractice":
                                    Jump.to(getContext(), DailyPracticeActivity.class);
                                    break;
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * View type 1: a top-level knowledge node in the HighlyExam or Section tab. The icon shows
     * only when the node has children, and it switches between the two drawables as the node
     * expands. Tapping the row toggles expansion.
     */
    class ShiTiPorvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wode_wxmini_shiti;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            KnowledgeInfo knowledgeInfo = (KnowledgeInfo) item;
            ImageView img = helper.getView(R.id.img);
            WordImgTextView titleView = helper.getView(R.id.title);
            ProgressBar progressBar = helper.getView(R.id.progress);
            TextView rate = helper.getView(R.id.rate);
            TextView numberView = helper.getView(R.id.number);
            TextView testLog = helper.getView(R.id.testLog);
            TextView doQ = helper.getView(R.id.doQ);
            if (knowledgeInfo.getChildren().size() == 0) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                if (knowledgeInfo.isExpanded()) {
                    img.setImageResource(R.drawable.zhishidian_jian);
                } else {
                    img.setImageResource(R.drawable.zhishidian_jia);
                }
            }
            titleView.setTitleFromHtml(knowledgeInfo.getName());
            // The bar's maximum is the total count, its main fill is the right count and its
            // secondary fill is the worked count. For example, total 50, right 20 and worked 30
            // fill the bar to 20 over a 30 background and show "20/30/50（正确/已做/总数）".
            progressBar.setMax(knowledgeInfo.getSectionTotalNum());
            progressBar.setProgress(knowledgeInfo.getSectionRightTotalNum());
            progressBar.setSecondaryProgress(knowledgeInfo.getSectionWorkedTotalNum());
            rate.setText(knowledgeInfo.getWorkedRightRate()+"%");
            numberView.setText(knowledgeInfo.getSectionRightTotalNum() + "/" + knowledgeInfo.getSectionWorkedTotalNum() + "/" + knowledgeInfo.getSectionTotalNum()
                    +"（正确/已做/总数）");
            startExam(testLog,doQ,knowledgeInfo);
        }


        /**
         * Toggles the node at this position; the icon changes when the row is bound again.
         */
        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            getAdapter().expandOrCollapse(position);
        }
    }

    /**
     * View type 2: a knowledge node below the top level. It has no progress bar, so the correct
     * rate is appended to the count text instead. It reuses `startExam`, so the same status rules
     * apply.
     */
    class ShiTiChildProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_child_wode_wxmini_shiti;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            KnowledgeInfo knowledgeInfo  = (KnowledgeInfo) item;
            ImageView img = helper.getView(R.id.img);
            WordImgTextView titleView = helper.getView(R.id.title);
            TextView testLog = helper.getView(R.id.testLog);
            TextView doQ = helper.getView(R.id.doQ);
            TextView numberView = helper.getView(R.id.number);
            titleView.setTitleFromHtml(knowledgeInfo.getName());
            startExam(testLog,doQ,knowledgeInfo);
            numberView.setText(knowledgeInfo.getSectionRightTotalNum() + "/" + knowledgeInfo.getSectionWorkedTotalNum() + "/" + knowledgeInfo.getSectionTotalNum()
                    +"（正确/已做/总数）"+"（正确率："+knowledgeInfo.getWorkedRightRate()+"%）");
            if (knowledgeInfo.getChildren().size() == 0) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                if (knowledgeInfo.isExpanded()) {
                    img.setImageResource(R.drawable.zhishidian_jian);
                } else {
                    img.setImageResource(R.drawable.zhishidian_jia);
                }
            }
        }




        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            getAdapter().expandOrCollapse(position);
        }
    }

    /**
     * View type 3: a top-level node in the HighlyError tab. The node's status is ignored, the
     * button always reads "开始考试" and the log button is always hidden. A tap opens error practice
     * for the node's code and name.
     */
    class ShiTiErrorPorvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wode_wxmini_shiti_error;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            KnowledgeInfo data = (KnowledgeInfo) item;
            ImageView img = helper.getView(R.id.img);
            WordImgTextView titleView = helper.getView(R.id.title);
            TextView numberView = helper.getView(R.id.number);
            TextView testLog = helper.getView(R.id.testLog);
            TextView doQ = helper.getView(R.id.doQ);
            if (data.getChildren().size() == 0) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                if (data.isExpanded()) {
                    img.setImageResource(R.drawable.zhishidian_jian);
                } else {
                    img.setImageResource(R.drawable.zhishidian_jia);
                }
            }
            titleView.setTitleFromHtml(data.getName());
            numberView.setText("总数："+data.getSectionTotalNum());
            doQ.setText("开始考试");
            testLog.setVisibility(View.GONE);
            doQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Jump.jumpHighErrorPracticeActivity(getContext(), data.getCode(), data.getName());
                }
            });
        }

        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            getAdapter().expandOrCollapse(position);
        }
    }

    /**
     * View type 4: a child node in the HighlyError tab. It binds the same way as type 3 but does
     * not override `onClick`, so tapping the row does not expand or collapse it.
     */
    class ShiTiErrorChildProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 4;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_child_wode_wxmini_shiti_error;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            KnowledgeInfo data = (KnowledgeInfo) item;
            ImageView img = helper.getView(R.id.img);
            WordImgTextView titleView = helper.getView(R.id.title);
            TextView testLog = helper.getView(R.id.testLog);
            TextView numberView = helper.getView(R.id.number);
            TextView doQ = helper.getView(R.id.doQ);
            numberView.setText("总数："+data.getSectionTotalNum());
            titleView.setTitleFromHtml(data.getName());
            doQ.setText("开始考试");
            testLog.setVisibility(View.GONE);
            doQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Jump.jumpHighErrorPracticeActivity(getContext(), data.getCode(), data.getName());
                }
            });
            if (data.getChildren().size() == 0) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                if (data.isExpanded()) {
                    img.setImageResource(R.drawable.zhishidian_jian);
                } else {
                    img.setImageResource(R.drawable.zhishidian_jia);
                }
            }
        }

    }

    /**
     * Binds one tab per category. The separator line is hidden on the first tab, and the name and
     * subtitle are marked selected when the tab's code matches `type`.
     */
    class TabAdapter extends BaseQuickAdapter<MiniTiKuTabInfo, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.item_wode_wxmini_tiku_tab);
        }

        @Override
        protected void convert(BaseViewHolder helper, MiniTiKuTabInfo data) {
            View line = helper.getView(R.id.line);
            TextView name = helper.getView(R.id.name);
            TextView desc = helper.getView(R.id.desc);
            line.setVisibility(helper.getBindingAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            name.setText(data.getTitle());
            desc.setText(data.getSubtitle());
            name.setSelected(data.getCode().equals(type));
            desc.setSelected(data.getCode().equals(type));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets the paging and the current code before loading, so the new tab starts
                    // at page 1. The old rows stay on screen until the response replaces them.
                    page = 1;
                    type = data.getCode();
                    // Rebinds every tab so that the old tab loses its selected state and the new
                    // one gains it.
                    tabAdapter.notifyDataSetChanged();
                    loadDatas();
                }
            });
        }
    }

    /**
     * Registers five providers for view types 0–4 and picks a type for each node from its class,
     * the current tab and its `isFrist` flag.
     */
    class TiKuAdapter extends BaseNodeAdapter implements LoadMoreModule{

        public TiKuAdapter() {
            addFullSpanNodeProvider(new PaperProvider());
            addFullSpanNodeProvider(new ShiTiPorvider());
            addFullSpanNodeProvider(new ShiTiChildProvider());
            addFullSpanNodeProvider(new ShiTiErrorPorvider());
            addFullSpanNodeProvider(new ShiTiErrorChildProvider());
        }

        /**
         * `ExamPaperInfo` maps to 0. A `KnowledgeInfo` maps to 3 or 4 in HighlyError and to 1 or 2
         * in HighlyExam or Section, with the first value when `isFrist` is true. Everything else
         * falls through to 0.
         */
        @Override
        protected int getItemType(@NonNull List<? extends BaseNode> list, int position) {
            BaseNode entity = list.get(position);
            // 结合这些数据，返回自定义的View Type值
            if (entity instanceof ExamPaperInfo) {
                return 0;
            } else if (entity instanceof KnowledgeInfo) {
                KnowledgeInfo info = (KnowledgeInfo) entity;
                if (type.equals("HighlyError")) {
                    return info.isFrist() ? 3 : 4;
                } else if (type.equals("HighlyExam") || type.equals("Section")) {
                    return info.isFrist() ? 1 : 2;
                }
            }
            return 0;
        }
    }

    /**
     * Prunes in place every child whose status is 0 and recurses into the children it keeps; the
     * subtrees of removed nodes are never visited. The `i--` stops the element shifted into the
     * removed slot from being skipped. For example, statuses [0,0,2] remove index 0 twice and then
     * recurse into the node with status 2.
     */
    private void ergodicKnowledge(KnowledgeInfo info) {
        for (int i = 0; i < info.getChildren().size(); i++) {
            KnowledgeInfo node = (KnowledgeInfo) info.getChildren().get(i);
            if (node.getStatus() == 0) {
                info.getChildren().remove(i);
                i--;
            } else {
                ergodicKnowledge(node);
            }
        }
    }

    /**
     * Loads the activity detail for `actConfId` and ignores a null result. An `actType` of "Share"
     * opens the share dialog with the returned act id. Any other type, null included, opens a web
     * page built from `Constant.XISAIWANG_URL()` and the act id. `id` and `needInvites` are only
     * passed on to the dialog; the callers here pass 0 and 1.
     */
    private void faqiHuodong(String title, String actConfId, String actType, int id, int needInvites) {
        presenter.loadZiliaoDetailFaqi(actConfId, new DataCallBack<ZiliaoBean>() {
            @Override
            public void onSuccess(ZiliaoBean ziliaoBean) {
                if (ziliaoBean == null) {
                    return;
                }
                if ("Share".equals(actType)) {
                    showShareDialog(String.valueOf(ziliaoBean.getActId()), title, id, needInvites);
                } else {
                    Jump.jumpWebUrlActivity(getActivity(), title, Constant.XISAIWANG_URL() + "zlxz/detail" + ziliaoBean.getActId() + ".html?fromApp=Android");
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * The dialog's button first calls `joinShare` and, only if that succeeds, calls `resReceive`
     * for the same act id. Either failure shows its message as a toast and does not reload the
     * list.
     */
    private void showShareDialog(String actId, String title, int id, int needInvites) {
        new ShareHuodongDialog(getActivity(), title, needInvites, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.joinShare(actId, new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        presenter.resReceive(actId, new DataCallBack<Object>() {
                            @Override
                            public void onSuccess(Object object) {
                                // The list reloads, spinner on, after a successful receive, before
                                // the success toast.
                                swipe_refresh.setRefreshing(true);
                                onRefresh();
                                toast("领取成功");
                            }

                            @Override
                            public void onError(String errorCode, String msg) {
                                toast(msg);
                            }
                        });
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        toast(msg);
                    }
                });
            }
        }).show();
    }
}
