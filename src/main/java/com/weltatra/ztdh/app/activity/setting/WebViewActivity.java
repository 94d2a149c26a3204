package com.weltatra.ztdh.app.activity.setting;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder for Area C's agreement page (extras "type" PAID or AGENT, and "name"); the lead keeps Area C's class. */
public class WebViewActivity extends AppCompatActivity {
}
