// Stand-in for the drama SDK (not served here): the events of a drama player or feed; each does nothing by default.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaListener {
    /** A view laid over an episode or a feed item; null for none. */
    public View createCustomView(ViewGroup container, Map<String, Object> params) {
        return null;
    }

    public void onDJXClose() {
    }

    public void onDJXPageChange(int position, Map<String, Object> params) {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> params) {
    }

    public void onDJXRequestStart(Map<String, Object> params) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDJXSeekTo(int position, long time) {
    }

    public void onDJXVideoCompletion(Map<String, Object> params) {
    }

    public void onDJXVideoContinue(Map<String, Object> params) {
    }

    public void onDJXVideoOver(Map<String, Object> params) {
    }

    public void onDJXVideoPause(Map<String, Object> params) {
    }

    public void onDJXVideoPlay(Map<String, Object> params) {
    }

    public void onDramaGalleryClick(Map<String, Object> params) {
    }

    public void onDramaGalleryShow(Map<String, Object> params) {
    }

    public void onDramaSwitch(Map<String, Object> params) {
    }

    public void onDurationChange(long position) {
    }

    public void onRewardDialogShow(Map<String, Object> params) {
    }

    public void onUnlockDialogAction(String action, Map<String, Object> params) {
    }
}
