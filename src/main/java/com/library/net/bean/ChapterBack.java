package com.library.net.bean;

/** One chapter's text. */
public class ChapterBack {
    public String title;
    public String content;
}
