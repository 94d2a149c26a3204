package com.library.net.bean;

/** The withdraw screen's account: the coin balance and whether an Alipay account is bound. */
public class CashInfoBack {
    public int coin;
    public boolean alipayBound;
}
