/*
 * Binds PaperPracticeActivity's practice screen views and sends clicks on six of them (enshrine,
 * note, questionsTo, mark, time and pagination) to the activity's single onClick method. Each
 * clickable view is looked up once, cast into the activity's field and also kept in a private
 * field here. unbind first clears the activity's fields, then uses these private copies to detach
 * every listener, and calls the base class last.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baseframework.customview.ShadowPager;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class PaperPracticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaperPracticeActivity target;

  /**
   * One private field per clickable view; unbind uses them to clear the listeners after the
   * activity's fields are already null.
   */
  private View enshrineView;

  private View noteView;

  private View questionsToView;

  private View markView;

  private View timeView;

  private View paginationView;

  public PaperPracticeActivity_ViewBinding(PaperPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaperPracticeActivity_ViewBinding(final PaperPracticeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.shitiType = Utils.findRequiredViewAsType(source, R.id.shitiType, "field 'shitiType'", TextView.class);
    // One lookup serves both the field and the listener, and the quoted text names both uses in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.enshrine, "field 'enshrine' and method 'onClick'");
    // castView fails with the field name if the view found is not a TextView.
    target.enshrine = Utils.castView(view, R.id.enshrine, "field 'enshrine'", TextView.class);
    enshrineView = view;
    // All six listeners call the same target.onClick, so that method must branch on the view it
    // receives; the debouncing listener drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onClick'");
    target.note = Utils.castView(view, R.id.note, "field 'note'", TextView.class);
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.questionsTo, "field 'questionsTo' and method 'onClick'");
    target.questionsTo = Utils.castView(view, R.id.questionsTo, "field 'questionsTo'", TextView.class);
    questionsToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark, "field 'mark' and method 'onClick'");
    target.mark = Utils.castView(view, R.id.mark, "field 'mark'", TextView.class);
    markView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The R.id.time view fills the timeTitle field; the id and field names differ, which matters
    // when editing the layout or the activity.
    view = Utils.findRequiredView(source, R.id.time, "field 'timeTitle' and method 'onClick'");
    target.timeTitle = Utils.castView(view, R.id.time, "field 'timeTitle'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pagination, "field 'pagination' and method 'onClick'");
    target.pagination = Utils.castView(view, R.id.pagination, "field 'pagination'", TextView.class);
    paginationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // exam_bottom and pager get fields only, with no click handler.
    target.exam_bottom = Utils.findRequiredView(source, R.id.exam_bottom, "field 'exam_bottom'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ShadowPager.class);
  }

  @Override
  public void unbind() {
    PaperPracticeActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shitiType = null;
    target.enshrine = null;
    target.note = null;
    target.questionsTo = null;
    target.mark = null;
    target.timeTitle = null;
    target.pagination = null;
    target.exam_bottom = null;
    target.pager = null;

    // Each listener captures the activity, so it is removed here through the private copy, and the
    // copy is then dropped.
    enshrineView.setOnClickListener(null);
    enshrineView = null;
    noteView.setOnClickListener(null);
    noteView = null;
    questionsToView.setOnClickListener(null);
    questionsToView = null;
    markView.setOnClickListener(null);
    markView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    paginationView.setOnClickListener(null);
    paginationView = null;

    // The base bindings are released last.
    super.unbind();
  }
}
