package com.library.net.bean;

/** Another video of the same type's top list. */
public class OtherTopBean {
    public int id;
    public String name;
}
