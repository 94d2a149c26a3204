/*
 * Lists help questions in a RecyclerView. bodyMethod fetches the list from the server and hands it
 * to ItemAdapter; a failed reply goes to ErrorManager and a failed call goes to
 * ErrorToastConsumer. Each row shows a title and content, and its status picks whether the content
 * shows and which arrow it gets. A tap hands the row's item and views to HelpItemToggleListener.
 */
package com.weltatra.ztdh.app.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.HelpBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.base.BaseActivity;
import com.weltatra.ztdh.app.databinding.AcHelpFeedbackBinding;

import app.sdk.ErrorToastConsumer;
import store.ErrorManager;

/** Help: the questions from the server; a tap on one shows or hides its answer. */
public class HelpFeedBackActivity extends BaseActivity<AcHelpFeedbackBinding> {
    /**
     * One adapter for the activity's lifetime; each load replaces its data.
     */
    private final ItemAdapter adapter = new ItemAdapter();

    @Override
    public void initHeadView(Bundle bundle) {
        // The title bar is set up in initHeadView; its back icon only finishes the activity.
        mViewBinding.titleLayout.title.setText(R.string.help_title);
        mViewBinding.titleLayout.leftIv.setOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void bodyMethod() {
        AppLogs.onMain(getApiService().getHelpList()).subscribe(response -> {
            if (ErrorManager.isSuccess(response)) {
                // setList replaces the rows, so a repeated load does not append duplicates.
                adapter.setList(response.getData().helpList);
            } else {
                ErrorManager.handleError(response);
            }
        }, new ErrorToastConsumer(this, 0)).isDisposed();
    }

    /** One question a row; its answer shows while its status is 1. */
    public static class ItemAdapter extends BaseQuickAdapter<HelpBack.HelpListDTO, BaseViewHolder> {
        /**
         * item_help is the row layout and holds the ids that convert looks up.
         */
        public ItemAdapter() {
            super(R.layout.item_help);
        }

        @Override
        protected void convert(BaseViewHolder holder, HelpBack.HelpListDTO item) {
            holder.setText(R.id.tv_title, item.title);
            holder.setText(R.id.tv_content, item.content);
            // Status 1 means expanded: content visible with the down arrow. Any other value
            // collapses the row, with the content GONE and the up arrow.
            holder.getView(R.id.rl_content).setVisibility(item.status == 1 ? View.VISIBLE : View.GONE);
            holder.setImageResource(R.id.iv_arrow, item.status == 1 ? R.drawable.icon_down_gray : R.drawable.icon_up_gray);
            // A new listener is set on every bind, since the holder is reused for other items. It
            // gets this row's item and its two views.
            holder.itemView.setOnClickListener(new HelpItemToggleListener(this, item,
                    holder.getView(R.id.rl_content), holder.getView(R.id.iv_arrow)));
        }
    }
}
