/*
 * Binds each recommended type row on the home page. It sets the row's title, fills a nested
 * three-column grid with the row's sub-items, and preloads the row's cover image.
 */
package home.recommend;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.RecommendListBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.fragment.recommend.HomeRecommendFragment;

import java.util.List;

public final class HomeTypeListAdapter extends BaseQuickAdapter {
    public final HomeRecommendFragment fragment;
	
	public HomeTypeListAdapter(HomeRecommendFragment fragment) {
		super(R.layout.item_home_type_list, null);
		this.fragment = fragment;
	}
	
	@Override
	public final void convert(
		BaseViewHolder holder,
		Object itemBean
	) {
		Object obj = itemBean;
		RecommendListBack item = (RecommendListBack) obj;
		holder.setText(R.id.tv_type, item.title);
		obj = holder.getView(R.id.recyclerview);
		RecyclerView rv = (RecyclerView) obj;
		int initFlag = HomeRecommendFragment.INIT_FLAG;
		GridLayoutManager gridLayout = 
			new GridLayoutManager(fragment.context, 3);
		rv.setLayoutManager(gridLayout);
		// Each bind creates a new grid layout and a new HomeSubListAdapter, so a recycled row
		// never keeps the previous row's sub-items.
		BaseQuickAdapter adapter = new HomeSubListAdapter(fragment);
		rv.setAdapter(adapter);
		List list = item.recommendSubList;
		// When recommendSubList is null, the new adapter stays empty and the grid shows nothing.
		if (item.recommendSubList != null) {
			adapter.setList(list);
		}
		RequestBuilder op = 
			Glide.with(fragment.context).
				load(item.cover);
		// 预加载封面图
		op.preload();
		return;
	}
}
