/*
 * Connects WXPhoneCodeActivity to its layout. The one-argument constructor uses the window's decor
 * view as the source. The phone code field and SMS view are found by id and stored on the
 * activity, and clicks on the login view go through a debouncing listener to the activity's
 * onClick. unbind clears those references and the listener, then calls the base unbind.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;
import com.renvenia.jiaozie.customview.PhoneSmsView;

public class WXPhoneCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WXPhoneCodeActivity target;

  private View view1199;

  public WXPhoneCodeActivity_ViewBinding(WXPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXPhoneCodeActivity_ViewBinding(final WXPhoneCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", EditText.class);
    target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", PhoneSmsView.class);
    view1199 = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    view1199.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WXPhoneCodeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_code = null;
    target.send_code = null;

    view1199.setOnClickListener(null);
    view1199 = null;

    super.unbind();
  }
}
