/*
 * Applies one playback choice from the settings drawer to the activity's player, picked by the
 * fixed index given at construction. Speed choices highlight one of the six speed buttons, set the
 * player's speed and record the matching speedMode. Scale choices do the same for the two screen
 * buttons and screenMode, and one index only closes the drawer. The stored modes are what
 * VideoSettingPopup reads in its onCreate to highlight the current choice.
 */
package com.weltatra.ztdh.app.activity.video;

import android.view.View;

import com.weltatra.ztdh.app.R;

import app.sdk.DebouncedClickListener;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Handles the scale and speed choices in VideoSettingPopup. The index picks the action, and codes
 * differ from the speedMode values they set.
 */
public final class SpeedScreenClickListener extends DebouncedClickListener {
    /**
     * Fixed per button by VideoSettingPopup.onCreate, which uses the values 0 to 8.
     */
    public final int index;
    /**
     * Gives access to the drawer's buttons and, through its activity field, to the player and the
     * stored modes.
     */
    public final VideoSettingPopup popup;

    public SpeedScreenClickListener(VideoSettingPopup popup, int index) {
        this.index = index;
        this.popup = popup;
    }

    @Override
    public void onSingleClick(View view) {
        // Codes map as follows: 5, 6, 7 and 8 give 0.75x, 1x, 1.25x and 1.5x with speedMode 1 to
        // 4; 0 and 1 give 1.75x and 2x with speedMode 5 and 6; 2 closes the drawer; 3 and 4 pick
        // the scale.
        switch (index) {
            case 0:
                popup.speedOption1.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption2.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption3.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption4.setBackgroundResource(R.drawable.shape_default_6dp);
                // Each speed branch resets all six buttons and highlights only its own, so one
                // speed shows as chosen after a click.
                popup.speedOption5.setBackgroundResource(R.drawable.shape_impr_6dp);
                popup.speedOption6.setBackgroundResource(R.drawable.shape_default_6dp);
                VideoDetailActivity.bindingForSpeed175(popup.activity).player.setSpeed(1.75f);
                // The popup compares speedMode against 1 to 6 to choose which button to highlight
                // the next time it is created.
                popup.activity.speedMode = 5;
                break;
            case 1:
                popup.speedOption1.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption2.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption3.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption4.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption5.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption6.setBackgroundResource(R.drawable.shape_impr_6dp);
                VideoDetailActivity.bindingForSpeed200(popup.activity).player.setSpeed(2f);
                popup.activity.speedMode = 6;
                break;
            case 2:
                // Closing changes no setting, because speed and scale already took effect on their
                // own clicks.
                popup.dismiss();
                break;
            // Scale branches repaint the two screen options, set the player's scale type and store
            // screenMode. They leave speedMode untouched.
            case 3:
                popup.screenOption1.setBackgroundResource(R.drawable.shape_impr_6dp);
                popup.screenOption2.setBackgroundResource(R.drawable.shape_default_6dp);
                VideoDetailActivity.bindingForDefaultScale(popup.activity).player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                // screenMode 1 here and 2 below match the checks that highlight screenOption1 and
                // screenOption2 in the popup.
                popup.activity.screenMode = 1;
                break;
            case 4:
                popup.screenOption1.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.screenOption2.setBackgroundResource(R.drawable.shape_impr_6dp);
                VideoDetailActivity.bindingForCropScale(popup.activity).player.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                popup.activity.screenMode = 2;
                break;
            case 5:
                popup.speedOption1.setBackgroundResource(R.drawable.shape_impr_6dp);
                popup.speedOption2.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption3.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption4.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption5.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption6.setBackgroundResource(R.drawable.shape_default_6dp);
                // 0.75x is tied to speedOption1 and speedMode 1.
                VideoDetailActivity.bindingForSpeed075(popup.activity).player.setSpeed(0.75f);
                popup.activity.speedMode = 1;
                break;
            case 6:
                popup.speedOption1.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption2.setBackgroundResource(R.drawable.shape_impr_6dp);
                popup.speedOption3.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption4.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption5.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption6.setBackgroundResource(R.drawable.shape_default_6dp);
                VideoDetailActivity.bindingForSpeed100(popup.activity).player.setSpeed(1f);
                popup.activity.speedMode = 2;
                break;
            case 7:
                popup.speedOption1.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption2.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption3.setBackgroundResource(R.drawable.shape_impr_6dp);
                popup.speedOption4.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption5.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption6.setBackgroundResource(R.drawable.shape_default_6dp);
                VideoDetailActivity.bindingForSpeed125(popup.activity).player.setSpeed(1.25f);
                popup.activity.speedMode = 3;
                break;
            // The default branch serves code 8, the fourth speed button, and also catches any code
            // not listed above.
            default:
                popup.speedOption1.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption2.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption3.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption4.setBackgroundResource(R.drawable.shape_impr_6dp);
                popup.speedOption5.setBackgroundResource(R.drawable.shape_default_6dp);
                popup.speedOption6.setBackgroundResource(R.drawable.shape_default_6dp);
                VideoDetailActivity.bindingForSpeed150(popup.activity).player.setSpeed(1.5f);
                // speedMode 4 pairs with speedOption4, the button highlighted in this branch.
                popup.activity.speedMode = 4;
        }
    }
}
