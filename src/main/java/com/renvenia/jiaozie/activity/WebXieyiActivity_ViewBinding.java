/*
 * Binds WebXieyiActivity's webView field to the webView2 view of the layout, using the window's
 * decor view as the default source. unbind clears the field and then the base bindings.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;
import com.renvenia.jiaozie.base.BaseWebView2;

public class WebXieyiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebXieyiActivity target;

  public WebXieyiActivity_ViewBinding(WebXieyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebXieyiActivity_ViewBinding(WebXieyiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView2, "field 'webView'", BaseWebView2.class);
  }

  @Override
  public void unbind() {
    WebXieyiActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
