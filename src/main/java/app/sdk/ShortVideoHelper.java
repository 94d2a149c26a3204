/*
 * Shows a drama's episode list as a bottom popup over the current activity. The popup holds the
 * drama's name, its classify and episode count, one tappable label per episode, and an optional
 * share button. A tap on an episode closes the popup and asks the host activity, which must
 * implement EpisodePicker, to play it. handleBack lets that activity close the list on back.
 */
package app.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.net.bean.CountBean;
import com.library.net.bean.VideoBack;
import com.lxj.xpopup.core.BottomPopupView;
import com.weltatra.ztdh.app.R;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The episode list of a drama, over its page: the drama, its episodes (a tap plays one) and a share button. */
public class ShortVideoHelper {
    public static final Logger logger = LoggerFactory.getLogger(ShortVideoHelper.class);
    /**
     * The list most recently shown; handleBack clears it.
     */
    private EpisodePopup popup;

    /** A page that plays the episode the list picks. */
    public interface EpisodePicker {
        /** Plays episode index, from 1. */
        void pickEpisode(int index);
    }

    /** Shows the episodes with the one at position (from 0) marked; share, when given, runs from the share button. */
    public void showVideo(Activity activity, List<CountBean> episodes, int position, VideoBack video, Runnable share) {
        // Each call builds a new popup and replaces the one held before.
        popup = new EpisodePopup(activity, episodes, position, video, share);
        popup.show();
    }

    /** Closes the list if it is open over activity; true when it was. */
    public boolean handleBack(Activity activity) {
        // Returns false when nothing was shown, when the popup is no longer attached, or when it
        // belongs to another activity, so the caller handles back itself.
        if (popup == null || popup.getParent() == null || popup.getActivity() != activity) {
            return false;
        }
        popup.dismiss();
        // Cleared so that a second back press returns false.
        popup = null;
        return true;
    }

    /**
     * The list's view; its layout must contain tv_name, tv_info, ll_episodes and tv_share.
     */
    static final class EpisodePopup extends BottomPopupView {
        private final List<CountBean> episodes;
        private final int position;
        private final VideoBack video;
        private final Runnable share;

        EpisodePopup(Context context, List<CountBean> episodes, int position, VideoBack video, Runnable share) {
            super(context);
            this.episodes = episodes;
            this.position = position;
            this.video = video;
            this.share = share;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_episodes;
        }

        @Override
        protected void onCreate() {
            ((TextView) findViewById(R.id.tv_name)).setText(video.name);
            // With classify "X" and 80 episodes, the info line reads "X · 共80集"; with an empty
            // classify it reads "共80集".
            String classify = TextUtils.isEmpty(video.classify) ? "" : video.classify + " · ";
            ((TextView) findViewById(R.id.tv_info)).setText(classify + "共" + video.totalEpisode + "集");
            ViewGroup list = findViewById(R.id.ll_episodes);
            // One label is added per list entry, in list order.
            for (int i = 0; i < episodes.size(); i++) {
                TextView item = new TextView(getContext());
                item.setText(episodes.get(i).title);
                item.setPadding(16, 16, 16, 16);
                // The highlight follows the list position i, compared with the given position, not
                // the episode's own index.
                item.setTextColor(i == position ? Color.WHITE : Color.BLACK);
                item.setBackgroundColor(i == position ? 0xFF3D6BFF : 0xFFF0F0F0);
                // CountBean.index counts from 0 and pickEpisode counts from 1, so an index of 0
                // plays episode 1. The value is fixed per iteration for the lambda.
                int index = episodes.get(i).index + 1;
                item.setOnClickListener(v -> {
                    // The popup closes before the episode is picked. The host activity must
                    // implement EpisodePicker, or the cast throws a ClassCastException.
                    dismiss();
                    ((EpisodePicker) getActivity()).pickEpisode(index);
                });
                list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            View shareButton = findViewById(R.id.tv_share);
            // A null share hides the button, so its listener can only run when share is set.
            shareButton.setVisibility(share == null ? GONE : VISIBLE);
            shareButton.setOnClickListener(v -> share.run());
        }
    }
}
