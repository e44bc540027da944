/*
 * Adds the fragment's tabs list to the base binding's optional views. The layout must contain
 * tabs, or the lookup throws IllegalStateException.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.baseframework.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;

public class WoDeWxMiniTiKuFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WoDeWxMiniTiKuFragment target;

  public WoDeWxMiniTiKuFragment_ViewBinding(WoDeWxMiniTiKuFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    WoDeWxMiniTiKuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;

    // Clears its own field first, then lets the base clear its fields. Each class checks its own
    // target.
    super.unbind();
  }
}
