package com.weltatra.ztdh.app.read.ui;

/** Placeholder (Area L writes the reader): only the member DramaDetailConsumer reads. */
public class ReadBookActivity {
    public static int initFlag;
}
