package com.library.net.bean;

/** The signed-in user (a visitor has no phone). */
public class UserInfoBean {
    public int id;
    public String nickName;
    public String phone;
    public int goldBalance;
    /** 1 for a VIP. */
    public int isVip;
}
