package com.library.net.bean;

/** The user's last watched video and how far they got (watchEpisode: the episode's label, e.g. 第3). */
public class WatchRecordBack {
    public String cover;
    public String name;
    public String watchEpisode;
    public int totalEpisode;
}
