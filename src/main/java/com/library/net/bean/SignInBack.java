package com.library.net.bean;

import java.util.List;

/** The sign-in week: seven days with their coins, and whether today is signed. */
public class SignInBack {
    public List<DayBean> days;
    public boolean todaySigned;

    public static class DayBean {
        public int day;
        public int coin;
        public boolean signed;
    }
}
