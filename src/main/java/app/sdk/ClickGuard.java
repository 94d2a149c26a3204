package app.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

    /** A type's videos: three to a row. */
    public static void configureTypeList(RecyclerView list) {
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
    }

    /** A rank: one video to a row. */
    public static void configureRankList(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
    }

    /** Opens a video's screen: S (short drama) of source "0" locally, other S in the drama SDK; N novel, C comic, else video. */
    public static void openVideo(Context context, VideoBack video) {
        String typeId = video.typeId;
        if (typeId.startsWith("S") && "0".equals(video.source)) {
            LocalShortVideoActivity.start(context, video.movieId, typeId);
        } else if (typeId.startsWith("S")) {
            CSJShortVideoDetailActivity.startActivity(context, typeId, video.movieId, DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT, "");
        } else if (typeId.startsWith("N") || typeId.startsWith("C")) {
            Class<?> screen = typeId.startsWith("N") ? BookDetailActivity.class : ComicDetailActivity.class;
            context.startActivity(new Intent(context, screen).putExtra("id", video.movieId).putExtra("typeId", typeId));
        } else {
            context.startActivity(new Intent(context, VideoDetailActivity.class).putExtra("vid", video.movieId).putExtra("movieType", typeId));
        }
    }
}
