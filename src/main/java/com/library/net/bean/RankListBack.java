package com.library.net.bean;

/** A row of a rank list: the video it names (typeId's first letter tells its kind; source "0" is local). */
public class RankListBack {
    public int movieId;
    public String name;
    public String cover;
    public String typeId;
    public String source;
}
