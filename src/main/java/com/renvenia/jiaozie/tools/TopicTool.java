/*
 * Decides whether a paper may be opened, using its discount price, the login state and a server
 * check, and opens the practice screen for a paper. The listener gets its answer either at once or
 * later, from the server callback on the main thread. Callers therefore must not expect an answer
 * before getExamPermission returns.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.activity.OrderPayActivity;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.Presenter;

public class TopicTool {
    private static final TopicTool INSTANCE = new TopicTool();

    public static TopicTool getInstance() {
        return INSTANCE;
    }

    /**
     * Free or owned papers answer yes. A logged-out user is sent to login, and a paper the user
     * does not own to the pay screen; both answer no.
     */
    public void getExamPermission(Context context, Presenter presenter, ExamPaperInfo paper, PermissionUtil.OnIsListener listener) {
        // A zero discount price answers yes at once, with no login check or server call.
        if (paper.getDiscountPrice() == 0) {
            listener.yes();
        } else if (!MyApplication.getInstance().isLogin()) {
            Jump.jumpLoginActivity(context);
            listener.no();
        } else {
            presenter.getPaperPermission(paper.getId(), new DataCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean owned) {
                    // Boolean.TRUE.equals treats a null answer as not owned.
                    if (Boolean.TRUE.equals(owned)) {
                        listener.yes();
                    } else {
                        // paperId travels as an int extra.
                        context.startActivity(new Intent(context, OrderPayActivity.class).putExtra("paperId", paper.getId()));
                        listener.no();
                    }
                }

                @Override
                public void onError(String errorCode, String msg) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    listener.no();
                }
            });
        }
    }

    /**
     * Opens the paper's questions; with analysis (where the paper allows it) each shows its answer.
     */
    public void startExamActivity(Context context, boolean isContinue, boolean analysis, boolean isOpenAnalysis, int paperId, int testPaperLogId, String title) {
        // Paper 15 opens as kind paper with code "15". The last flag is true only when analysis
        // and isOpenAnalysis are both true.
        Jump.jumpPracticeActivity(context, "paper", String.valueOf(paperId), title, analysis && isOpenAnalysis);
    }

    public void startExam(Context context, Presenter presenter, int paperId, boolean isOpenAnalysis, String title) {
        // Fixes analysis to false, so the flag passed on is false whatever isOpenAnalysis says.
        startExamActivity(context, false, false, isOpenAnalysis, paperId, 0, title);
    }
}
