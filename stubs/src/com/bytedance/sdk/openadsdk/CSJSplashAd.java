// Stand-in for the Pangle ad SDK (not served here): a splash ad that shows a plain view, reports the show
// once the view is on screen, and closes by itself a moment later (a tap reports a click).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    public static final long SHOW_MS = 3000;
    private final TextView view;
    private final MediationSplashManager manager = new MediationSplashManager();
    private SplashAdListener listener;

    CSJSplashAd(Context context, String codeId) {
        view = new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
                postDelayed(() -> {
                    if (listener != null && !manager.isDestroyed()) {
                        listener.onSplashAdClose(CSJSplashAd.this, 1);
                    }
                }, SHOW_MS);
            }
        };
        view.setText("广告 " + codeId);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF13C2C2);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
    }

    public TextView getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationSplashManager getMediationManager() {
        return manager;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
