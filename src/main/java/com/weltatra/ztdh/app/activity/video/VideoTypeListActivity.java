/*
 * Shows one topic's videos and lets the user share it. initHeadView fills the header from the
 * launching intent's extras and wires the back and share taps. initView builds the list, and
 * bodyMethod then starts two requests whose results arrive on the main thread. The list answer
 * goes through VideoTypeListRxConsumer to the static onTypeListLoaded or onTypeListFailed. The
 * share answer replaces shareData only on success.
 */
package com.weltatra.ztdh.app.activity.video;

import android.os.Bundle;

import app.sdk.ClickGuard;

import com.bumptech.glide.Glide;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.ShareBack;
import com.library.net.bean.VideoBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcVideoTypeListBinding;

import home.recommend.VideoItemAdapter;

import java.util.ArrayList;
import java.util.List;

import store.ErrorManager;
import util.ToastHelper;

/** A home topic (extras "title", "cover", "id", "desc"): its videos, back, and the share popup. */
public class VideoTypeListActivity extends BaseActivity<AcVideoTypeListBinding> {
    /**
     * Starts as an empty object, so a share tapped before the share request succeeds, or after it
     * fails, still has data to pass.
     */
    public ShareBack shareData = new ShareBack();
    public SharePopupView sharePopup;
    public final List<VideoBack> videos = new ArrayList<>();
    public VideoItemAdapter adapter;

    @Override
    public void initHeadView(Bundle bundle) {
        mViewBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        mViewBinding.tvDesc.setText(getIntent().getStringExtra("desc"));
        Glide.with(this).load(getIntent().getStringExtra("cover")).placeholder(R.drawable.icon_list_default).into(mViewBinding.ivCover);
        mViewBinding.ivBack.setOnClickListener(new VideoTypeListClickListener(this, 0));
        mViewBinding.tvShare.setOnClickListener(new VideoTypeListClickListener(this, 1));
    }

    @Override
    public void initView() {
        adapter = new VideoItemAdapter(videos);
        // The adapter position indexes videos directly, so a tap on row 2 opens videos.get(2).
        adapter.setOnItemClickListener((a, view, position) -> ClickGuard.openVideo(this, videos.get(position)));
        ClickGuard.configureTypeList(mViewBinding.recyclerview);
        mViewBinding.recyclerview.setAdapter(adapter);
        // view_common_empty stands in for the rows while the adapter holds no items, such as
        // before the first answer or after an empty one.
        adapter.setEmptyView(R.layout.view_common_empty);
        mViewBinding.recyclerview.addOnScrollListener(new VideoTypeListScrollListener(this));
    }

    @Override
    public void bodyMethod() {
        // A missing "id" extra requests type 0. Kind 0 of the consumer takes the answer, and kind
        // 1 takes a thrown error.
        AppLogs.onMain(getApiService().getTypeVideoList(getIntent().getIntExtra("id", 0)))
                .subscribe(new VideoTypeListRxConsumer(this, 0), new VideoTypeListRxConsumer(this, 1)).isDisposed();
        // A failed or non-success share answer only prints or is ignored, and shareData keeps its
        // earlier value.
        AppLogs.onMain(getApiService().getShareData()).subscribe(response -> {
            if (ErrorManager.isSuccess(response)) {
                shareData = response.getData();
            }
        }, Throwable::printStackTrace).isDisposed();
    }

    /**
     * The cast trusts that a successful type-list answer carries a List of VideoBack; any other
     * payload fails later when an element is read.
     */
    @SuppressWarnings("unchecked")
    public static void onTypeListLoaded(VideoTypeListActivity activity, BaseResponse response) {
        // A non-success answer leaves the current rows untouched and lets ErrorManager report it.
        if (ErrorManager.isSuccess(response)) {
            activity.adapter.setList((List<VideoBack>) response.getData());
        } else {
            ErrorManager.handleError(response);
        }
    }

    /**
     * A transport failure prints its trace and shows a fixed toast, and the list keeps whatever it
     * had.
     */
    public static void onTypeListFailed(VideoTypeListActivity activity, Throwable error) {
        error.printStackTrace();
        ToastHelper.show(activity, "网络异常，请稍后再试");
    }
}
