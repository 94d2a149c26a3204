/*
 * Binds each filter chip's name and isSelect flag to its tv_type view, giving the selected chip
 * the important colour and the others the night text colour; select rewrites every item's flag and
 * redraws.
 */
package home.recommend;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.CheckTypeBack;
import com.weltatra.ztdh.app.R;

import java.util.List;

/** A row of filter chips (tv_type); the selected one stands out. */
public class TopTabAdapter extends BaseQuickAdapter<CheckTypeBack.ChildrenDTO.ChildrenBean, BaseViewHolder> {
    public TopTabAdapter(int layoutResId, List<CheckTypeBack.ChildrenDTO.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CheckTypeBack.ChildrenDTO.ChildrenBean item) {
        TextView type = holder.getView(R.id.tv_type);
        type.setText(item.name);
        type.setSelected(item.isSelect);
        type.setTextColor(getContext().getColor(item.isSelect ? R.color.main_important_color : R.color.main_text_color_night));
    }

    /** Selects the chip at position alone. */
    public void select(int position) {
        for (int i = 0; i < getData().size(); i++) {
            // Marks at most one chip: a position outside 0..size-1 leaves every chip unselected.
            getData().get(i).isSelect = i == position;
        }
        // The whole list is redrawn because both the previously selected chip and the new one
        // change.
        notifyDataSetChanged();
    }
}
