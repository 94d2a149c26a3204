package com.weltatra.ztdh.app.video;

import android.content.Context;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videocontroller.component.PrepareView;

/** DKPlayer's prepare view (thumb and start button) that can also show loading while a play URL is fetched. */
public class YJPrepareView extends PrepareView {
    public YJPrepareView(Context context) {
        super(context);
    }

    public void setLoading(boolean loading) {
        findViewById(R.id.start_play).setVisibility(loading ? GONE : VISIBLE);
        findViewById(R.id.loading).setVisibility(loading ? VISIBLE : GONE);
    }
}
