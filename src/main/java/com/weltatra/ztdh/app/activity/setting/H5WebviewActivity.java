/*
 * Builds its layout in code instead of from a layout file. A vertical LinearLayout holds the
 * inflated title bar on top and a WebView filling the rest. The "url" extra is then loaded into
 * the WebView.
 */
package com.weltatra.ztdh.app.activity.setting;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.weltatra.ztdh.app.databinding.ViewTitleLayoutBinding;

/** A web page (extras "title" and "url") under a title bar with a back button. */
public class H5WebviewActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // With attachToRoot true the title bar is added to root at once, so it sits above the
        // WebView added next.
        ViewTitleLayoutBinding title = ViewTitleLayoutBinding.inflate(getLayoutInflater(), root, true);
        title.title.setText(getIntent().getStringExtra("title"));
        // The left icon only finishes the activity; it does not step back through the page
        // history.
        title.leftIv.setOnClickListener(v -> finish());
        webView = new WebView(this);
        // Height 0 with weight 1 lets the WebView take all the height left below the title bar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Loaded after setContentView, with the extra used exactly as passed.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
