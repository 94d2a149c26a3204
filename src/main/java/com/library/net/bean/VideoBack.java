package com.library.net.bean;

/** A video (long video, short drama, novel or comic by typeId's first letter); source "0" is a local short drama. */
public class VideoBack {
    public int movieId;
    public String name;
    public String cover;
    public String typeId;
    public String source;
}
