package com.renvenia.jiaozie.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Tells how many friends must be invited to claim the material; confirming calls the listener.
 */
public class ShareHuodongDialog extends AlertDialog {
    public ShareHuodongDialog(Context context, String msg, int num, DialogInterface.OnClickListener listener) {
        super(context);
        setTitle(msg);
        setMessage("邀请" + num + "位好友助力即可免费领取");
        setButton(BUTTON_POSITIVE, "立即邀请", listener);
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }
}
