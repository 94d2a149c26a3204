package com.library.net.bean;

/** The one-tap login SDK's auth token from the app's server, and how many seconds it stays valid. */
public class AuthTokenBack {
    public String token;
    public int expiresIn;
}
