package com.renvenia.jiaozie.info;

import java.util.ArrayList;

/**
 * An order for a paper: its id, price, the goods it holds and the ways it can be paid.
 */
public class OrderInfo {
    private String orderId;
    private String priceYuanStr;
    private ArrayList<ExamPaperInfo> goods;
    private ArrayList<String> payTypes;

    public String getOrderId() {
        return orderId;
    }

    public String getPriceYuanStr() {
        return priceYuanStr;
    }

    public ArrayList<ExamPaperInfo> getGoods() {
        return goods;
    }

    public ArrayList<String> getPayTypes() {
        return payTypes;
    }
}
