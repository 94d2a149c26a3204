package com.weltatra.ztdh.app.activity.video;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder for another area's screen (see PLACEHOLDERS.txt): only started here. */
public class VideoDetailActivity extends AppCompatActivity {
}
