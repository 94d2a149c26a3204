package com.library.net.bean;

/** A video in a list. */
public class VideoBack {
    public int id;
    public String name;
    public String typeId;
    public String classify;
    public String desc;
    public String cover;
    public int totalEpisode;
}
