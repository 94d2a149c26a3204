package com.library.net.bean;

/** The user's like and collect state of a video, and its like, collect and share counts. */
public class PraiseBack {
    public boolean isPraise;
    public boolean isCollect;
    public int total;
    public int collectNum;
    public int shareNum;
}
