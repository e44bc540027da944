/*
 * Copies three optional views of an activity's layout into its fields when constructed, and clears
 * them on unbind. The unbinder works only once, because it forgets its target on the first unbind.
 */
package com.renvenia.jiaozie.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baseframework.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

/**
 * Binds the base's optional views; a screen whose layout lacks one keeps null there.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Each lookup gives null when the id is absent from the layout. It throws
    // IllegalStateException, naming the field, when the view found has another type.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.base_toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.recycler = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.recycler = null;
  }
}
