package com.library.net.bean;

/** What a share shows: the link, the poster image and the texts. */
public class ShareBack {
    public String shareUrl;
    public String shareImg;
    public String title;
    public String desc;
}
