/*
 * A black, clickable overlay built in code, with a tip line and a watch-ad button, used as a
 * player control component. setup shows or hides it and sets the tip and the button's action. Its
 * component callbacks are empty, so play, player, lock and progress events leave it unchanged.
 */
package com.weltatra.ztdh.app.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltatra.ztdh.app.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/** The player's "watch an ad to keep playing" overlay: it covers the player until its button's ad is rewarded. */
public class YJWatchAdView extends LinearLayout implements IControlComponent {
    public final TextView tipText;
    public final TextView watchButton;

    public YJWatchAdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        // Being clickable, it consumes taps so they do not reach the views beneath it.
        setClickable(true);
        tipText = new TextView(context);
        tipText.setTextColor(Color.WHITE);
        addView(tipText);
        watchButton = new TextView(context);
        watchButton.setText(R.string.watch_ad);
        watchButton.setTextColor(Color.BLACK);
        watchButton.setBackgroundResource(R.drawable.shape_impr_6dp);
        // The padding is in pixels, not dp.
        watchButton.setPadding(32, 12, 32, 12);
        addView(watchButton);
    }

    /** Shows the overlay with the interval in minutes and the button's action, or hides it. */
    public void setup(boolean show, int minutes, View.OnClickListener onWatch) {
        setVisibility(show ? VISIBLE : GONE);
        // The tip and the listener are updated even when show is false. The minutes fill the
        // watch_ad_tip format argument.
        tipText.setText(getContext().getString(R.string.watch_ad_tip, minutes));
        watchButton.setOnClickListener(onWatch);
    }

    /**
     * Keeps no reference to the wrapper.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        // This is the view the controller adds as the component.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
