package com.library.net.bean;

public class EpisodeBack {
    /** 1-based. */
    public int index;
    public String title;
    public String url;
}
