package com.library.net.bean;

/** A visitor login: the session token the server issued. */
public class VisitorBack {
    public String token;
}
