package com.library.net.bean;

/** The server's feature switches. */
public class SwitchConfig {
    public boolean welfareEnabled;
}
