package app.ui.callback;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.fragment.RankContentFragment;

/**
 * Styles a tab's custom view. The selected tab gets a white, bold title and a VISIBLE marker.
 * An unselected tab gets normal weight, the night detail colour and an INVISIBLE marker.
 */
public final class RankTabListener implements TabLayout.OnTabSelectedListener {
    public final RankContentFragment fragment;

    public RankTabListener(RankContentFragment rankContentFragment) {
        this.fragment = rankContentFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        // Tabs without a custom view are left unstyled.
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.tab_title);
        textView.setTextSize(16.0f);
        textView.setTextColor(Color.WHITE);
        textView.getPaint().setFakeBoldText(true);
        customView.findViewById(R.id.vw_tag).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.tab_title);
        textView.setTextSize(16.0f);
        textView.getPaint().setFakeBoldText(false);
        textView.setTextColor(this.fragment.getResources().getColor(R.color.main_text_detail_color_night));
        // INVISIBLE keeps the marker's space, so tab widths do not shift between states.
        customView.findViewById(R.id.vw_tag).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
