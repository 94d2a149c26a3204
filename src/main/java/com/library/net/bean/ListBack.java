package com.library.net.bean;

import java.util.List;

/** One page of a list and the count of all its rows. */
public class ListBack<T> {
    public List<T> records;
    public int total;
}
