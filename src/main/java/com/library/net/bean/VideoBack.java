package com.library.net.bean;

/** A video (long video, short drama, novel or comic by typeId's first letter); source "0" is a local short drama. */
public class VideoBack {
    public int id;
    public int movieId;
    public String name;
    public String typeId;
    public String source;
    public String classify;
    public String desc;
    public String cover;
    public int totalEpisode;
}
