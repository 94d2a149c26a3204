package com.library.net.bean;

/** A pay order from the server, with what WeChat pay (appId, prepayId) and Alipay (orderInfo) need. */
public class OrderBack {
    public String orderId;
    public String appId;
    public String prepayId;
    public String orderInfo;
}
