package com.weltatra.ztdh.app.activity.video;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

/** Placeholder for another area's screen (see PLACEHOLDERS.txt): only started here. */
public class CSJShortVideoDetailActivity extends AppCompatActivity {
    public static void startActivity(Context context, String typeId, int dramaId,
            DJXWidgetDramaDetailParams.DJXDramaEnterFrom from, String gid) {
        context.startActivity(new Intent(context, CSJShortVideoDetailActivity.class).putExtra("id", dramaId)
                .putExtra("typeId", typeId));
    }
}
