/*
 * Lays out extra space around the visible area of the list, so items just off screen are bound
 * before they scroll into view.
 */
package home.recommend;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 预加载线性布局管理器
 */
public final class PreloadLinearLayoutManager extends LinearLayoutManager {
	/**
	 * 构造函数
	 */
	public PreloadLinearLayoutManager(Context context) {
		super(context);
	}
	
	/**
	 * 计算额外布局空间
	 */
	@Override
	public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] values) {
		super.calculateExtraLayoutSpace(state, values);
		// Slot 0 is extra space at the start and slot 1 is extra space at the end. Both are set to
		// 1000 pixels, replacing whatever the superclass computed.
		values[0] = 1000;
		values[1] = 1000;
	}
}
