/*
 * Opens the detail screen for a tapped rank item and reloads the rank list on pull-to-refresh. The
 * tapped RankListBack is read from the adapter's data at the clicked position. A typeId starting
 * with S goes to one of two short-video screens, N to BookDetailActivity, C to
 * ComicDetailActivity, and anything else to VideoDetailActivity. Refresh sets page to 1 before
 * loadData so the response replaces the list.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.net.bean.RankListBack;
import com.weltatra.ztdh.app.activity.book.BookDetailActivity;
import com.weltatra.ztdh.app.activity.book.ComicDetailActivity;
import com.weltatra.ztdh.app.activity.video.CSJShortVideoDetailActivity;
import com.weltatra.ztdh.app.activity.video.LocalShortVideoActivity;
import com.weltatra.ztdh.app.activity.video.VideoDetailActivity;
import com.weltatra.ztdh.app.fragment.RankHomement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listener.ItemClickCallback;
import refresh.RefreshCallback;

public final class RankHomeListener implements ItemClickCallback, RefreshCallback {
    public final RankHomement fragment;

    public RankHomeListener(RankHomement rankHomement) {
        this.fragment = rankHomement;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        RankHomement rankHomement = this.fragment;
        rankHomement.getClass();
        RankListBack rankListBack = (RankListBack) baseQuickAdapter.getData().get(i);
        String str = rankListBack.typeId;
        // The type id prefix tells short dramas, novels, comics and videos apart
        if (str.startsWith("S")) {
            // A source of "0" opens the local short-video screen. Any other source goes to
            // CSJShortVideoDetailActivity with the default enter-from value and an empty last
            // argument.
            if (rankListBack.source.equals("0")) {
                LocalShortVideoActivity.start(rankHomement.context, rankListBack.movieId, rankListBack.typeId);
            } else {
                CSJShortVideoDetailActivity.startActivity(rankHomement.context, rankListBack.typeId, rankListBack.movieId, DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT, "");
            }
        } else if (str.startsWith("N")) {
            Intent intent = new Intent(rankHomement.context, BookDetailActivity.class);
            // The book and comic screens get the extras "id" and "typeId". The video screen below
            // gets the same two values as "vid" and "movieType".
            intent.putExtra("id", rankListBack.movieId);
            intent.putExtra("typeId", rankListBack.typeId);
            rankHomement.startActivity(intent);
        } else if (str.startsWith("C")) {
            Intent intent2 = new Intent(rankHomement.context, ComicDetailActivity.class);
            intent2.putExtra("id", rankListBack.movieId);
            intent2.putExtra("typeId", rankListBack.typeId);
            rankHomement.startActivity(intent2);
        } else {
            Intent intent3 = new Intent(rankHomement.context, VideoDetailActivity.class);
            intent3.putExtra("vid", rankListBack.movieId);
            intent3.putExtra("movieType", rankListBack.typeId);
            rankHomement.startActivity(intent3);
        }
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        RankHomement rankHomement = this.fragment;
        // Page 1 makes the consumer clear dataList before adding the reloaded records.
        rankHomement.page = 1;
        rankHomement.loadData();
    }
}
