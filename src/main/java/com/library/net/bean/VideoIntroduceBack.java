package com.library.net.bean;

/** A drama's introduction, with its filing (备案) number. */
public class VideoIntroduceBack {
    public String classify;
    public String name;
    public String introduce;
    public String cover;
    public String filings;
}
