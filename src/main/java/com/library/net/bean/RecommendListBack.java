package com.library.net.bean;

import java.util.List;

/** A home topic: a titled list of videos, the first few shown as its sub-list. */
public class RecommendListBack {
    public int id;
    public String title;
    public String cover;
    public String desc;
    public List<VideoBack> recommendSubList;
}
