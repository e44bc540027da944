/*
 * Lists the subjects from the presenter as a single-choice list and tracks the picked row by its
 * position. Confirming writes that subject's code and name into the static Constant fields. It
 * then posts subject_refresh on the event bus so other screens can reload, and closes.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.WxMiniInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/**
 * The subject chooser: a tap selects a subject, free confirms it for the whole app.
 */
public class YearSubjectActivity extends BaseActivity {
    View free;
    /**
     * Adapter position of the picked subject, or -1 until a row is tapped.
     */
    private int selected = -1;
    private final BaseQuickAdapter<WxMiniInfo, BaseViewHolder> adapter =
            new BaseQuickAdapter<WxMiniInfo, BaseViewHolder>(android.R.layout.simple_list_item_single_choice) {
                @Override
                protected void convert(BaseViewHolder helper, WxMiniInfo item) {
                    CheckedTextView text = helper.getView(android.R.id.text1);
                    text.setText(item.getSubjectName());
                    // A row is checked only when its position equals selected, so one tap moves
                    // the single check mark.
                    text.setChecked(helper.getBindingAdapterPosition() == selected);
                }
            };

    @Override
    public int getContentView() {
        return R.layout.activity_year_subject;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("选择科目");
        // recycler is the list field from the base class, so this layout must provide it.
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = position;
            adapter.notifyDataSetChanged();
        });
        presenter.loadSubjects(new DataCallBack<ArrayList<WxMiniInfo>>() {
            @Override
            public void onSuccess(ArrayList<WxMiniInfo> data) {
                // setNewInstance replaces the rows. Until it runs the list is empty and no row can
                // be picked.
                adapter.setNewInstance(data);
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        });
    }

    public void OnClick(View view) {
        // Tapping confirm with nothing picked only shows a prompt.
        if (selected < 0) {
            toast("请选择科目");
            return;
        }
        WxMiniInfo subject = adapter.getItem(selected);
        // These static fields hold the current subject, so writing them changes it for the whole
        // process.
        Constant.SUBJECT_CODE = subject.getSubjectCode();
        Constant.SUBJECT_NAME = subject.getSubjectName();
        // Posted before finish, so every registered BaseActivity receives it on the main thread.
        busPost("subject_refresh");
        finish();
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
