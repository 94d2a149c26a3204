package com.weltatra.ztdh.app.activity.book;

import com.weltatra.ztdh.app.read.ui.ReadComicActivity;

/** A comic's detail (extras "id" and "typeId"), and the way into its reader. */
public class ComicDetailActivity extends BookDetailActivity {
    @Override
    protected Class<?> readerClass() {
        return ReadComicActivity.class;
    }
}
