/*
 * Side drawer of video playback settings, bound to one VideoDetailActivity. When created, it finds
 * its buttons and seek bars and paints them from the activity's current screenMode, speedMode and
 * skip values. It then attaches listeners that write changes back to the activity and its player.
 * The seek bars go to SeekBarListener and the buttons to SpeedScreenClickListener, and both reach
 * back into this popup's public view fields.
 */
package com.weltatra.ztdh.app.activity.video;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;
import com.weltatra.ztdh.app.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class VideoSettingPopup extends DrawerPopupView {

    /**
     * These fields are filled in onCreate and are null before it runs. The listeners read them to
     * repaint buttons and labels.
     */
    public TextView screenOption1, screenOption2;
    public TextView speedOption1, speedOption2, speedOption3, speedOption4, speedOption5, speedOption6;
    public IndicatorSeekBar startSeekBar;
    public TextView startTimeText;
    public IndicatorSeekBar endSeekBar;
    public TextView endTimeText;

    /**
     * Owner of the playback state that is read here and updated by the listeners.
     */
    public final VideoDetailActivity activity;

    @Override
    public int getImplLayoutId() {
        // The layout inflated as the drawer's content; every id looked up in onCreate must exist
        // in it.
        return R.layout.dialog_movie_setting_detaile_full;
    }

    public VideoSettingPopup(VideoDetailActivity videoDetailActivity, Context context) {
        super(context);
        this.activity = videoDetailActivity;
    }

    @Override
    public void onCreate() {
        // The lookups must come before the painting and listener setup below, which use these
        // fields.
        screenOption1 = findViewById(R.id.screen_1);
        screenOption2 = findViewById(R.id.screen_2);
        speedOption1 = findViewById(R.id.speed_1);
        speedOption2 = findViewById(R.id.speed_2);
        speedOption3 = findViewById(R.id.speed_3);
        speedOption4 = findViewById(R.id.speed_4);
        speedOption5 = findViewById(R.id.speed_5);
        speedOption6 = findViewById(R.id.speed_6);

        startSeekBar = findViewById(R.id.movie_start);
        startTimeText = findViewById(R.id.start_time);
        endSeekBar = findViewById(R.id.movie_end);
        endTimeText = findViewById(R.id.end_time);


        // 初始化当前播放设置
        // 显示比例
        screenOption1.setBackgroundResource(activity.screenMode == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
        // A screenMode other than 1 or 2 leaves both screen buttons unhighlighted, and the same
        // holds for a speedMode outside 1 to 6.
        screenOption2.setBackgroundResource(activity.screenMode == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
        // 播放速度
        speedOption1.setBackgroundResource(activity.speedMode == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
        speedOption2.setBackgroundResource(activity.speedMode == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
        speedOption3.setBackgroundResource(activity.speedMode == 3 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
        speedOption4.setBackgroundResource(activity.speedMode == 4 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
        speedOption5.setBackgroundResource(activity.speedMode == 5 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
        speedOption6.setBackgroundResource(activity.speedMode == 6 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);

        // The time labels are not filled in this method; they are set only by SeekBarListener
        // while a bar is dragged.
        startSeekBar.setProgress(activity.startSkipProgress);
        endSeekBar.setProgress(activity.endSkipProgress);

        // Index 0 marks the start bar and 1 the end bar; SeekBarListener treats any nonzero index
        // as the end bar.
        startSeekBar.setOnSeekChangeListener(new SeekBarListener(this, 0));
        endSeekBar.setOnSeekChangeListener(new SeekBarListener(this, 1));


        // 显示比例
        screenOption1.setOnClickListener(new SpeedScreenClickListener(this, 3));
        screenOption2.setOnClickListener(new SpeedScreenClickListener(this, 4));
        // 播放速度
        speedOption1.setOnClickListener(new SpeedScreenClickListener(this, 5));
        // Click codes are not speedMode values. Speeds use 5 to 8 and then 0 and 1 for the fifth
        // and sixth options; screens use 3 and 4 above.
        speedOption2.setOnClickListener(new SpeedScreenClickListener(this, 6));
        speedOption3.setOnClickListener(new SpeedScreenClickListener(this, 7));
        speedOption4.setOnClickListener(new SpeedScreenClickListener(this, 8));
        speedOption5.setOnClickListener(new SpeedScreenClickListener(this, 0));
        speedOption6.setOnClickListener(new SpeedScreenClickListener(this, 1));
        // The close button uses code 2, which only dismisses the drawer.
        findViewById(R.id.tv_close).setOnClickListener(new SpeedScreenClickListener(this, 2));

    }

}
