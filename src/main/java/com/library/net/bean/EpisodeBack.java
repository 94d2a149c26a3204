package com.library.net.bean;

public class EpisodeBack {
    /** 1-based. */
    public int index;
    public String title;
    public String url;
    /** In the home feed: the video the episode is of, and its free episodes. */
    public int videoId;
    public String typeId;
    public int freeCount;
}
