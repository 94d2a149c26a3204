package com.library.net.bean;

/** A search result the user opened. */
public class SearchRecordBean {
    public int movieId;
    public String movieName;
    public String typeId;
}
