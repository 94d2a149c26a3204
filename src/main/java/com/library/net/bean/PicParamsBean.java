package com.library.net.bean;

/** One of the app's own picture ads, placed at the position named by key. */
public class PicParamsBean {
    public String key;
    public Ad ad;

    public static class Ad {
        public int id;
        /** The picture. */
        public String url;
        /** Where a tap leads. */
        public String params;
    }
}
