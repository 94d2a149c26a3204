// Stand-in for the drama SDK (not served here): the drama player. It plays one episode after another (a second
// of play a second of time), tells the app's listener each step, and past the free episodes asks the app's unlock
// listener to unlock them with its own reward ad.
package com.bytedance.sdk.djx;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DramaPlayerFragment extends DJXSdk.WidgetFragment {
    private final DJXWidgetDramaDetailParams p;
    private final DJXDrama drama;
    private final Set<Integer> unlocked = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private int index;
    private long position;
    private boolean playing;
    private boolean started;
    private FrameLayout root;
    private FrameLayout overlay;
    private TextView info;

    DramaPlayerFragment(DJXWidgetDramaDetailParams params) {
        p = params;
        drama = params.drama;
        index = params.fromGid / 1000 == drama.id ? (int) (params.fromGid % 1000) : drama.index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        info = new TextView(inflater.getContext());
        info.setTextColor(Color.WHITE);
        root.addView(info, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        overlay = new FrameLayout(inflater.getContext());
        root.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        TextView next = new TextView(inflater.getContext());
        next.setText("下一集");
        next.setTextColor(Color.WHITE);
        next.setPadding(24, 24, 24, 24);
        next.setOnClickListener(v -> setCurrentDramaIndex(index + 1));
        root.addView(next, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        root.setOnClickListener(v -> {
            if (playing) {
                stop();
                p.listener.onDJXVideoPause(map());
            } else if (started && isUnlocked(index)) {
                p.listener.onDJXVideoContinue(map());
                start();
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            open(index);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        p.listener.onDJXClose();
    }

    @Override
    public void seekTo(long ms) {
        position = ms;
        p.listener.onDJXSeekTo(index, ms);
        render();
    }

    @Override
    public void setCurrentDramaIndex(int next) {
        if (next < 1 || next > drama.total || !started) {
            return;
        }
        stop();
        p.listener.onDJXPageChange(index - 1, map());
        if (p.insertDrawAd && p.drawAdView != null) {
            IDJXCustomView ad = p.drawAdView.get();
            ad.createHolder(next, 0);
            View view = ad.bindHolder(next, 0);
            root.addView(view, new FrameLayout.LayoutParams(-1, -1));
            ad.selectHolder(next, 0);
            view.setOnClickListener(v -> {
                root.removeView(view);
                ad.onDestroy();
                open(next);
            });
            return;
        }
        open(next);
    }

    private boolean isUnlocked(int episode) {
        return episode <= p.freeSet || unlocked.contains(episode);
    }

    private Map<String, Object> map() {
        return DJXSdk.params(drama, index);
    }

    private long length() {
        return p.playDuration > 0 ? p.playDuration : DJXSdk.EPISODE_MS;
    }

    private void open(int episode) {
        index = episode;
        position = 0;
        overlay.removeAllViews();
        if (!isUnlocked(episode)) {
            info.setText(drama.title + " 第" + episode + "集 未解锁");
            unlock(episode);
            return;
        }
        p.listener.onDJXRequestStart(map());
        View custom = p.listener.createCustomView(overlay, map());
        if (custom != null) {
            overlay.addView(custom);
        }
        p.listener.onDJXVideoPlay(map());
        p.listener.onDurationChange(position);
        start();
    }

    private void unlock(int episode) {
        IDJXDramaUnlockListener u = p.unlockListener;
        if (u == null) {
            return;
        }
        Map<String, Object> params = map();
        u.unlockFlowStart(drama, info -> u.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
            private boolean done;

            @Override
            public void onShow(String adId) {
                p.listener.onRewardDialogShow(params);
            }

            @Override
            public void onRewardVerify(DJXRewardAdResult result) {
                if (done) {
                    return;
                }
                done = true;
                if (!result.verify || info.lockSet <= 0) {
                    u.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_AD_FAIL, params);
                    return;
                }
                for (int i = episode; i < episode + info.lockSet; i++) {
                    unlocked.add(i);
                }
                u.unlockFlowEnd(drama, null, params);
                if (index == episode) {
                    open(episode);
                }
            }
        }), params);
    }

    private void start() {
        playing = true;
        render();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void stop() {
        playing = false;
        handler.removeCallbacks(tick);
        render();
    }

    /**
     * Video playback is only imitated here: each tick adds one second, capped at length(), so with
     * playDuration 0 an episode lasts 60 ticks, where the real SDK plays an actual video stream.
     */
    private void tick() {
        position = Math.min(position + 1000, length());
        p.listener.onDurationChange(position);
        if (position < length()) {
            render();
            handler.postDelayed(tick, 1000);
            return;
        }
        stop();
        p.listener.onDJXVideoCompletion(map());
        if (index < drama.total) {
            setCurrentDramaIndex(index + 1);
        } else {
            p.listener.onDJXVideoOver(map());
        }
    }

    private void render() {
        info.setText(drama.title + " 第" + index + "集 " + position / 1000 + "s/" + length() / 1000 + "s"
                + (playing ? "" : " 暂停"));
    }
}
