package com.library.net.bean;

/** A home banner: typeId tells what it opens (none: the jump URL; S, N, C or a video type: targetId). */
public class RecommendBannerBack {
    public int id;
    public int sort;
    public String name;
    public String img;
    public String typeId;
    public String targetId;
    public String jumpUrl;
}
