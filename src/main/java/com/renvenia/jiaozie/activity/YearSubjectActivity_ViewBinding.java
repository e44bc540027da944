/*
 * Binds YearSubjectActivity's free view both as a field and as a click source sent to OnClick.
 * unbind clears the field, removes the listener and then lets the base binding release its own
 * views.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class YearSubjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YearSubjectActivity target;

  private View freeView;

  public YearSubjectActivity_ViewBinding(YearSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YearSubjectActivity_ViewBinding(final YearSubjectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.free, "field 'free' and method 'OnClick'");
    target.free = view;
    freeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YearSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.free = null;

    freeView.setOnClickListener(null);
    freeView = null;

    super.unbind();
  }
}
