/*
 * Inflates ac_webview without a parent and keeps its title label and web view, both found once by
 * id in the constructor.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

public final class AcWebviewBinding implements ViewBinding {
    private final View root;
    public final TextView tvTitle;
    public final WebView webView;

    private AcWebviewBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        // The web view is only located here; nothing in this class sets it up or loads content
        // into it.
        webView = root.findViewById(R.id.web_view);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AcWebviewBinding inflate(LayoutInflater inflater) {
        return new AcWebviewBinding(inflater.inflate(R.layout.ac_webview, null));
    }
}
