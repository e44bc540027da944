/*
 * Binds YaoQingActivity's img field and the yaoqing view's click handler under a root view, and
 * unbind undoes both; a second unbind throws because target is already null.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class YaoQingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YaoQingActivity target;

  private View yaoqingView;

  public YaoQingActivity_ViewBinding(YaoQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YaoQingActivity_ViewBinding(final YaoQingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A typed required lookup: if the view is missing or is not an ImageView, this throws, and the
    // message names field 'img'.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yaoqing, "method 'OnClick'");
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so img can still be nulled
    // afterwards.
    YaoQingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    yaoqingView.setOnClickListener(null);
    yaoqingView = null;

    super.unbind();
  }
}
