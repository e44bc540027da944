/*
 * A two-button dialog set up by chained calls, each returning the dialog, before it is shown.
 */
package com.renvenia.jiaozie.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A question with two answers; each button hands the dialog to its listener.
 */
public class ExamPatternDialog extends AlertDialog {
    public interface OnBtn1Listener {
        void onBtn1(ExamPatternDialog dialog);
    }

    public interface OnBtn2Listener {
        void onBtn2(ExamPatternDialog dialog);
    }

    public ExamPatternDialog(Context context) {
        super(context);
    }

    public ExamPatternDialog setTitleMsg(String msg) {
        setMessage(msg);
        return this;
    }

    public ExamPatternDialog setBtn1Msg(String text, OnBtn1Listener listener) {
        // The lambda passes this dialog rather than the DialogInterface, so listeners receive the
        // typed object. A null listener fails only when the button is clicked, and buttons set
        // after show() do not appear.
        setButton(BUTTON_POSITIVE, text, (dialog, which) -> listener.onBtn1(this));
        return this;
    }

    public ExamPatternDialog setBtn2Msg(String text, OnBtn2Listener listener) {
        setButton(BUTTON_NEGATIVE, text, (dialog, which) -> listener.onBtn2(this));
        return this;
    }
}
