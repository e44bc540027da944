/*
 * Drives one configured activity, looked up by the actConfId extra. onResume loads its detail into
 * ziliaoB and, on the first load only, puts its intro HTML into webView. The confirm button sends
 * a guest to login, jumps to WoDeHuoDongActivity when the activity was already received, claims it
 * when the last joined round is Finished, or otherwise starts a round through faqiHuodong. A
 * started round either opens a share dialog, which joins and then claims, or opens the round's web
 * page.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.ShareHuodongDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ZiliaoBean;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

public class ZiliaoChangguiActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_changgui;
    }

    @Override
    public void init() {
        // The title extra also feeds the share dialog and the web page later on.
        setBaseToolBarTitle(getIntent().getStringExtra("title"));
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()){
                    Jump.jumpLoginActivity(activity);
                }else{
                    // ziliaoB stays null until the first detail() call succeeds, so taps before
                    // then do nothing.
                    if (ziliaoB==null)return;
                    if ("Y".equals(ziliaoB.getHasReceive())){
                        // actConfId must be a decimal integer string here; Integer.parseInt throws
                        // on anything else, including a missing extra.
                        Jump.jumpWoDeHuoDongActivity(activity, Integer.parseInt(getIntent().getStringExtra("actConfId")));
                    }else if ("Y".equals(ziliaoB.getHasJoin())){
                        //已参与
                        presenter.loadZiliaoDetail2(String.valueOf(ziliaoB.getLastJoinActId()), new DataCallBack<ZiliaoBean>() {
                            @Override
                            public void onSuccess(ZiliaoBean data) {
                                if (data!=null){
                                    // A Finished last round is claimed directly; any other state
                                    // starts a new round for the same actConfId.
                                    if ("Finished".equals(data.getActState())) {
                                        receive(String.valueOf(data.getActId()));
                                    } else {
                                        // The type is read from ziliaoB as it is when this
                                        // callback runs, not from data.
                                        faqiHuodong(getIntent().getStringExtra("actConfId"),ziliaoB.getActType());
                                    }
                                }
                            }
                            @Override
                            public void onError(String errorCode, String msg) {
                                toast(msg);
                            }
                        });
                    }else{
                        //参与
                        faqiHuodong(getIntent().getStringExtra("actConfId"),ziliaoB.getActType());

                    }
                }
            }
        });
        
    }
    private void faqiHuodong(final String actConfId, final String actType){
        presenter.loadZiliaoDetailFaqi(actConfId, new DataCallBack<ZiliaoBean>() {
            @Override
            public void onSuccess(ZiliaoBean data) {
                if (data==null)return;
                // Only "Share" needs the share-and-claim step; any other actType opens the round's
                // page in a web screen.
                if ("Share".equals(actType)){
                    showShareDialog(String.valueOf(data.getActId()),getIntent().getStringExtra("title"),getIntent().getIntExtra("needNum",0));
                }else{
                    // For actId 57 the text appended to the base URL is
                    // zlxz/detail57.html?fromApp=Android, with no slash between detail and the id.
                    Jump.jumpWebUrlActivity(activity, getIntent().getStringExtra("title"),Constant.XISAIWANG_URL()+"zlxz/detail"+data.getActId()+".html?fromApp=Android");
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        });
    }
    private void showShareDialog(final String id, String msg, int num){
        new ShareHuodongDialog(activity, msg, num, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Claiming is chained after joining: resReceive runs only if joinShare succeeded,
                // and either failure just shows its message.
                presenter.joinShare(id, new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        presenter.resReceive(id, new DataCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                // 领取成功
                                toast("领取成功");
                                // Posts subject_refresh on the event bus before leaving, and
                                // finish() then closes this screen so that pressing back does not
                                // return to it.
                                busPost("subject_refresh");
                                Jump.jumpWoDeHuoDongActivity(activity,Integer.parseInt(getIntent().getStringExtra("actConfId")));
                                finish();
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
    private void receive(String actId){
        presenter.resReceive(actId, new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                Jump.jumpWoDeHuoDongActivity(activity, Integer.parseInt(getIntent().getStringExtra("actConfId")));
                // Reloads the detail so ziliaoB reflects the claim; the intro is not redrawn
                // because isFirst is already false.
                detail();
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        });
    }
    /**
     * True until the first successful detail load; it keeps later refreshes from reloading webView
     * while they still update ziliaoB.
     */
    private boolean isFirst = true;
    private void detail(){
        presenter.loadZiliaoDetail(getIntent().getStringExtra("actConfId"), new DataCallBack<ZiliaoBean>() {
            @Override
            public void onSuccess(ZiliaoBean data) {
                if (data!=null){
                    ziliaoB=data;
                    if (isFirst){
                        // The base URL and history URL are null, so the intro HTML is shown as
                        // inline UTF-8 data.
                        webView.loadDataWithBaseURL(null,data.getActIntro(),"text/html", "utf-8", null);
                        isFirst=false;
                    }
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        });
    }
    @Override
    public void onEventBusMain(EvenBusInfo event) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from login, so the button logic sees fresh
        // receive and join flags.
        detail();
    }

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    private ZiliaoBean ziliaoB;
}
