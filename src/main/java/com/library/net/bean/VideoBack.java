package com.library.net.bean;

/** A video as a list or a share shows it. */
public class VideoBack {
    public String classify;
    public String name;
    public String desc;
    public String cover;
    public int totalEpisode;
}
