/*
 * Tests the order screen for paper 102. open logs in, starts the screen with paperId 102 and waits
 * until the order number is shown. The order stays unpaid unless the test calls server.markPaid
 * with the number that orderId extracts.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.jiaozie.activity.OrderPayActivity;
import com.renvenia.jiaozie.activity.PaperPracticeActivity;

import org.junit.Test;

public class OrderPayTest extends AppTest {
    private OrderPayActivity open() {
        login();
        OrderPayActivity screen = start(OrderPayActivity.class, new Intent().putExtra("paperId", 102));
        // The order number field is filled only once the server has created the order.
        await(() -> ((TextView) screen.findViewById(R.id.order_id)).length() > 0);
        return screen;
    }

    private static String orderId(OrderPayActivity screen) {
        // Strips the label prefix, leaving the bare order number that markPaid expects.
        return ((TextView) screen.findViewById(R.id.order_id)).getText().toString().replace("订单号：", "");
    }

    @Test
    public void showsTheOrderAndStaysUnpaid() {
        OrderPayActivity screen = open();
        assertEquals("￥9.90", ((TextView) screen.findViewById(R.id.order_price)).getText().toString());
        RecyclerView goods = screen.findViewById(R.id.order_recycle);
        assertEquals("2023年下半年下午真题", ((TextView) row(goods, 0).findViewById(android.R.id.text1)).getText().toString());
        RecyclerView methods = screen.findViewById(R.id.payRecycler);
        assertEquals(2, methods.getAdapter().getItemCount());
        // Buying before a payment method is chosen shows the reminder; choosing method 1 hides it.
        click(screen.findViewById(R.id.order_buy));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.reminder).getVisibility());
        row(methods, 1).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.reminder).getVisibility());
        click(screen.findViewById(R.id.order_buy));
        // The server has not marked this order paid, so buying only shows a toast and the screen
        // stays open.
        awaitToast("订单未支付");
        assertFalse(screen.isFinishing());
    }

    /**
     * Only an order the test marks paid makes the paper the user's; then it opens.
     */
    @Test
    public void aPaidOrderOpensThePaper() {
        OrderPayActivity screen = open();
        row(screen.findViewById(R.id.payRecycler), 0).performClick();
        // The order is marked paid before the click, so the server's check reports it paid and the
        // screen finishes.
        server.markPaid(orderId(screen));
        click(screen.findViewById(R.id.order_buy));
        awaitToast("支付成功");
        assertTrue(screen.isFinishing());
        PaperPracticeActivity paper = start(PaperPracticeActivity.class, new Intent().putExtra("kind", "paper").putExtra("code", "102"));
        // Paper 102 now belongs to the user and opens; "1/1" means it has one question.
        await(() -> ((TextView) paper.findViewById(R.id.pagination)).getText().toString().equals("1/1"));
    }
}
