package com.weltatra.ztdh.app.activity.video;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder for another area's screen (see PLACEHOLDERS.txt): only started here. */
public class LocalShortVideoActivity extends AppCompatActivity {
    public static void start(Context context, int videoId, String typeId) {
        context.startActivity(new Intent(context, LocalShortVideoActivity.class).putExtra("id", videoId)
                .putExtra("typeId", typeId));
    }
}
