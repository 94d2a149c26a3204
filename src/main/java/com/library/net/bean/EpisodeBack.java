package com.library.net.bean;

/** One episode of a short video. */
public class EpisodeBack {
    /** 1-based. */
    public int index;
    public String title;
    public String url;
}
