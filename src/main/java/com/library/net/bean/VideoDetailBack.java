package com.library.net.bean;

/** A video's detail. */
public class VideoDetailBack {
    public int id;
    public int totalEpisode;
}
