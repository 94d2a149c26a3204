/*
 * Binds each VideoBack to an item_other_video row: its name goes into tv_name, and Glide loads its
 * cover into iv_video, showing the default list icon until the image arrives.
 */
package home.recommend;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.VideoBack;
import com.weltatra.ztdh.app.R;

import java.util.List;

/** A list of videos, each its cover and name (item_other_video). */
public class VideoItemAdapter extends BaseQuickAdapter<VideoBack, BaseViewHolder> {
    public VideoItemAdapter(List<VideoBack> data) {
        super(R.layout.item_other_video, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoBack item) {
        holder.setText(R.id.tv_name, item.name);
        // Glide is scoped to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(getContext()).load(item.cover).placeholder(R.drawable.icon_list_default)
                .into((android.widget.ImageView) holder.getView(R.id.iv_video));
    }
}
