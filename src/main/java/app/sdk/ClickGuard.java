package app.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoBack;
import com.weltatra.ztdh.app.activity.book.BookDetailActivity;
import com.weltatra.ztdh.app.activity.book.ComicDetailActivity;
import com.weltatra.ztdh.app.activity.video.CSJShortVideoDetailActivity;
import com.weltatra.ztdh.app.activity.video.LocalShortVideoActivity;
import com.weltatra.ztdh.app.activity.video.VideoDetailActivity;
import com.weltatra.ztdh.app.base.AppExecutor;

/** Checks made before an action, and the ways into a video. */
public final class ClickGuard {
    private static final long INTERVAL_MS = 500;
    private static long lastClick;
    private ClickGuard() {
    }

    /** A user signed in with a phone; a visitor is not. */
    public static boolean isLoggedIn() {
        UserInfoBean user = AppExecutor.instance.userInfo;
        return user != null && !TextUtils.isEmpty(user.phone);
    }

    /** False for a second tap within half a second of the last one that passed. */
    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }

    /**
     * Opens a video's screen by its type: S (short drama) from source "0" plays locally, other S in the drama
     * SDK; N a novel, C a comic; anything else the video detail.
     */
    public static void openVideo(Context context, VideoBack video) {
        String typeId = video.typeId;
        Intent intent;
        if (typeId.startsWith("S")) {
            if ("0".equals(video.source)) {
                LocalShortVideoActivity.start(context, video.movieId, typeId);
            } else {
                CSJShortVideoDetailActivity.startActivity(context, typeId, video.movieId,
                        DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT, "");
            }
            return;
        } else if (typeId.startsWith("N") || typeId.startsWith("C")) {
            intent = new Intent(context, typeId.startsWith("N") ? BookDetailActivity.class : ComicDetailActivity.class);
            intent.putExtra("id", video.movieId);
            intent.putExtra("typeId", typeId);
        } else {
            intent = new Intent(context, VideoDetailActivity.class);
            intent.putExtra("vid", video.movieId);
            intent.putExtra("movieType", typeId);
        }
        context.startActivity(intent);
    }
}
