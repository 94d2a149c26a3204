package com.weltatra.ztdh.app.read.ui;

/** Placeholder (Area L writes the comic reader): only the member DramaDetailConsumer reads. */
public class ReadComicActivity {
    public static int initFlag;
}
