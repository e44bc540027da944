/*
 * Binds OrderPayActivity's price, order id, two lists and reminder view, and routes clicks on the
 * order_buy view to the activity's onClick. The click goes through a DebouncingOnClickListener,
 * which ignores rapid repeat taps. unbind clears the fields, detaches that listener and then calls
 * the base class.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baseframework.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class OrderPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderPayActivity target;

  /**
   * The only reference to the buy view, since the activity has no field for it; unbind needs it to
   * detach the listener.
   */
  private View orderBuyView;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.order_price = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'order_price'", TextView.class);
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.order_recycle = Utils.findRequiredViewAsType(source, R.id.order_recycle, "field 'order_recycle'", BaseRecyclerView.class);
    target.payRecycler = Utils.findRequiredViewAsType(source, R.id.payRecycler, "field 'payRecycler'", BaseRecyclerView.class);
    target.reminder = Utils.findRequiredView(source, R.id.reminder, "field 'reminder'");
    // The buy view is required only for the click method, and the quoted text names that method if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.order_buy, "method 'onClick'");
    orderBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, so onClick can tell which view fired.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_price = null;
    target.order_id = null;
    target.order_recycle = null;
    target.payRecycler = null;
    target.reminder = null;

    // Removing the listener drops its captured reference to the activity.
    orderBuyView.setOnClickListener(null);
    orderBuyView = null;

    super.unbind();
  }
}
