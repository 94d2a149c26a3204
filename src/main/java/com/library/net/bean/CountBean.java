package com.library.net.bean;

/** One episode of an episode list: its position (from 0), its label and whether it is the one playing. */
public class CountBean {
    public int index;
    public String title;
    public boolean select;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
