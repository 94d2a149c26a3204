package com.library.net.bean;

/** A pay order from the server, with what WeChat pay (appId, partnerId, prepayId) and Alipay (orderInfo) need. */
public class OrderBack {
    public String orderId;
    public String appId;
    public String partnerId;
    public String prepayId;
    public String orderInfo;
}
