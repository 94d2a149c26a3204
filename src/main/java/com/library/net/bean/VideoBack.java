package com.library.net.bean;

/** A video in a list. */
public class VideoBack {
    public int id;
    public String name;
    public String typeId;
}
