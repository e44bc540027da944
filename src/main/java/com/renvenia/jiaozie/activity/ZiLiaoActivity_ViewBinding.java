/*
 * Binds two text views of ZiLiaoActivity, news and res, and stores each on the activity. Both send
 * their clicks to the same OnClick, which must tell them apart by the view it receives. unbind
 * nulls the fields, then the listeners, and then hands over to the base binding.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class ZiLiaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZiLiaoActivity target;

  private View newsView;

  private View resView;

  public ZiLiaoActivity_ViewBinding(ZiLiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZiLiaoActivity_ViewBinding(final ZiLiaoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'OnClick'");
    // castView checks that the view already found is a TextView, and throws naming the field if it
    // is not.
    target.news = Utils.castView(view, R.id.news, "field 'news'", TextView.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The local view is reused; newsView already holds the first view, so overwriting the local
    // loses nothing.
    view = Utils.findRequiredView(source, R.id.res, "field 'res' and method 'OnClick'");
    target.res = Utils.castView(view, R.id.res, "field 'res'", TextView.class);
    resView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZiLiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news = null;
    target.res = null;

    newsView.setOnClickListener(null);
    newsView = null;
    resView.setOnClickListener(null);
    resView = null;

    super.unbind();
  }
}
