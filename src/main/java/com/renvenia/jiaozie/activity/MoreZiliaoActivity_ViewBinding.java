/*
 * Binds MoreZiliaoActivity's annotated view fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id under the given root and fails, naming the field, if a view is missing or has the wrong
 * type. unbind sets every field to null once, then lets the base binding release its own views.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.tools.NoScrollViewPager;

public class MoreZiliaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; it becomes null in unbind, which is how a second unbind is detected.
   */
  private MoreZiliaoActivity target;

  public MoreZiliaoActivity_ViewBinding(MoreZiliaoActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoreZiliaoActivity_ViewBinding(MoreZiliaoActivity target, View source) {
    // The base class binds its own fields from the same root before these lookups.
    super(target, source);

    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view is not
    // of the given class.
    target.fragment2Radio1 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio1, "field 'fragment2Radio1'", RadioButton.class);
    target.fragment2Radio2 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio2, "field 'fragment2Radio2'", RadioButton.class);
    target.fragment2Radio3 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio3, "field 'fragment2Radio3'", RadioButton.class);
    target.fragment2Radio4 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio4, "field 'fragment2Radio4'", RadioButton.class);
    target.fragment2Radio5 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio5, "field 'fragment2Radio5'", RadioButton.class);
    target.fragment2RadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment2_radioGroup, "field 'fragment2RadioGroup'", RadioGroup.class);
    // The underline views are only shown and hidden, so they are bound as plain View with no type
    // check.
    target.fragment2Line1 = Utils.findRequiredView(source, R.id.fragment2_line1, "field 'fragment2Line1'");
    target.fragment2Line2 = Utils.findRequiredView(source, R.id.fragment2_line2, "field 'fragment2Line2'");
    target.fragment2Line3 = Utils.findRequiredView(source, R.id.fragment2_line3, "field 'fragment2Line3'");
    target.fragment2Line4 = Utils.findRequiredView(source, R.id.fragment2_line4, "field 'fragment2Line4'");
    target.fragment2Line5 = Utils.findRequiredView(source, R.id.fragment2_line5, "field 'fragment2Line5'");
    target.rl_line1 = Utils.findRequiredViewAsType(source, R.id.rl_line1, "field 'rl_line1'", RelativeLayout.class);
    target.rl_line2 = Utils.findRequiredViewAsType(source, R.id.rl_line2, "field 'rl_line2'", RelativeLayout.class);
    target.rl_line3 = Utils.findRequiredViewAsType(source, R.id.rl_line3, "field 'rl_line3'", RelativeLayout.class);
    target.rl_line4 = Utils.findRequiredViewAsType(source, R.id.rl_line4, "field 'rl_line4'", RelativeLayout.class);
    target.rl_line5 = Utils.findRequiredViewAsType(source, R.id.rl_line5, "field 'rl_line5'", RelativeLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    target.iv_yiling = Utils.findRequiredViewAsType(source, R.id.iv_yiling, "field 'iv_yiling'", ImageView.class);
    target.tool_back = Utils.findRequiredViewAsType(source, R.id.tool_back, "field 'tool_back'", ImageView.class);
    target.subject_name = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subject_name'", WordImgTextView.class);
  }

  @Override
  public void unbind() {
    MoreZiliaoActivity target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to views of its layout.
    target.fragment2Radio1 = null;
    target.fragment2Radio2 = null;
    target.fragment2Radio3 = null;
    target.fragment2Radio4 = null;
    target.fragment2Radio5 = null;
    target.fragment2RadioGroup = null;
    target.fragment2Line1 = null;
    target.fragment2Line2 = null;
    target.fragment2Line3 = null;
    target.fragment2Line4 = null;
    target.fragment2Line5 = null;
    target.rl_line1 = null;
    target.rl_line2 = null;
    target.rl_line3 = null;
    target.rl_line4 = null;
    target.rl_line5 = null;
    target.pager = null;
    target.iv_yiling = null;
    target.tool_back = null;
    target.subject_name = null;

    // The base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
