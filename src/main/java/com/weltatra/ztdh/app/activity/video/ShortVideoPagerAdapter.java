/*
 * A ViewPager adapter that makes one page per episode from the shared list and tags each page with
 * its position. play finds the page by that tag and moves the single VideoView into it before
 * starting the episode's URL. POSITION_NONE makes every data change rebuild all pages, so tags
 * stay in step with the list.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.library.net.bean.EpisodeBack;
import com.weltatra.ztdh.app.R;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

/** The pages of a short-video player, one an episode; the one player view moves into the page that plays. */
public final class ShortVideoPagerAdapter extends PagerAdapter {
    public final List<EpisodeBack> list;

    public ShortVideoPagerAdapter(List<EpisodeBack> list) {
        this.list = list;
    }

    /** Plays the episode at position in its page, once the pager has made that page. */
    public static void play(ViewPager pager, VideoView player, List<EpisodeBack> list, int position) {
        // Pages are found by the position tag that instantiateItem sets.
        View page = pager.findViewWithTag(position);
        if (page == null) {
            // The page may not exist yet right after a data change, so play retries after the
            // pager's next pass. It retries only if that position is still current and its page
            // exists by then; otherwise nothing plays.
            pager.post(() -> {
                if (pager.getCurrentItem() == position && pager.findViewWithTag(position) != null) {
                    play(pager, player, list, position);
                }
            });
            return;
        }
        // Releasing first stops the old stream before the player moves.
        player.release();
        if (player.getParent() != null) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        ((ViewGroup) page.findViewById(R.id.fl_player)).addView(player, 0);
        // A player that already has a parent is detached first, because a view may have only one
        // parent.
        player.setUrl(list.get(position).url);
        player.start();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_short_video, container, false);
        page.setTag(position);
        ((TextView) page.findViewById(R.id.tv_title)).setText(list.get(position).title);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as stale on notifyDataSetChanged, so all of them are rebuilt with
        // fresh tags and titles.
        return POSITION_NONE;
    }
}
