package com.library.net.bean;

import java.util.List;

/** The episodes of a paid video that the user has bought (1-based), or all of them. */
public class UnlockBack {
    public boolean all;
    public List<Integer> episodes;
}
