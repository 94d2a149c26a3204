package listener;

import android.view.View;

import com.weltatra.ztdh.app.activity.video.CSJShortVideoDetailActivity;

/** A tap on a view of an activity; kind says what it does with holder. 11: a drama title opens its episode list. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;

    public ActivityClickListener(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 11) {
            ((CSJShortVideoDetailActivity) holder).mViewBinding.tvMore.performClick();
        }
    }
}
