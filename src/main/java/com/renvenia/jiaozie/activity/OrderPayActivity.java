/*
 * Creates an order for the paper in the intent as soon as the screen opens, then lists the goods
 * and the payment methods that come back with it. The chosen method is kept as an index into
 * payAdapter. The pay button sends the order id together with that method's string. Paying needs
 * two pieces of state: order, filled when createOrder succeeds, and payType, set by a tap in the
 * method list.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.baseframework.recycle.BaseRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.info.OrderInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

/**
 * Pays for the paper of the extra paperId: shows its order and pays it with the chosen method.
 */
public class OrderPayActivity extends BaseActivity {
    TextView order_price;
    TextView order_id;
    BaseRecyclerView order_recycle;
    BaseRecyclerView payRecycler;
    View reminder;

    /**
     * Stays null until createOrder succeeds, and onClick does nothing while it is null.
     */
    private OrderInfo order;
    /**
     * Adapter position of the chosen payment method, or -1 while none is chosen.
     */
    private int payType = -1;
    private final BaseQuickAdapter<ExamPaperInfo, BaseViewHolder> goodsAdapter =
            new BaseQuickAdapter<ExamPaperInfo, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(BaseViewHolder helper, ExamPaperInfo item) {
                    // Each row shows the paper name on the first line and its yuan price, prefixed
                    // with the currency sign, on the second.
                    helper.setText(android.R.id.text1, item.getName()).setText(android.R.id.text2, "￥" + item.getPriceYuanStr());
                }
            };
    private final BaseQuickAdapter<String, BaseViewHolder> payAdapter =
            new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_single_choice) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    CheckedTextView text = helper.getView(android.R.id.text1);
                    text.setText(item);
                    // A row is checked only when its position equals payType, which gives
                    // single-choice behaviour.
                    text.setChecked(helper.getBindingAdapterPosition() == payType);
                }
            };

    @Override
    public int getContentView() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("确认订单");
        order_recycle.setAdapter(goodsAdapter);
        payRecycler.setAdapter(payAdapter);
        payAdapter.setOnItemClickListener((a, view, position) -> {
            payType = position;
            reminder.setVisibility(View.GONE);
            // Rebinding every row clears the old check mark and sets the new one.
            payAdapter.notifyDataSetChanged();
        });
        // If the paperId extra is missing, 0 is sent to the server.
        presenter.createOrder(getIntent().getIntExtra("paperId", 0), new DataCallBack<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo data) {
                order = data;
                order_id.setText("订单号：" + data.getOrderId());
                order_price.setText("￥" + data.getPriceYuanStr());
                goodsAdapter.setNewInstance(data.getGoods());
                // The method strings from the order become the rows. Later,
                // payAdapter.getItem(payType) sends the chosen string back to payOrder.
                payAdapter.setNewInstance(data.getPayTypes());
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        });
    }

    public void onClick(View view) {
        if (order == null) {
            return;
        }
        // With no method chosen, the reminder is shown. The next tap in the list hides it again.
        if (payType < 0) {
            reminder.setVisibility(View.VISIBLE);
            return;
        }
        presenter.payOrder(order.getOrderId(), payAdapter.getItem(payType), new DataCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean paid) {
                // Boolean.TRUE.equals treats a null result like false, so only an explicit true
                // shows success and closes the screen.
                if (Boolean.TRUE.equals(paid)) {
                    toast("支付成功");
                    finish();
                } else {
                    toast("订单未支付");
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
