package com.library.net.bean;

/** One of the user's charges. */
public class ChargeRecordBack {
    public String orderId;
    public String title;
    public int price;
    public String createTime;
}
