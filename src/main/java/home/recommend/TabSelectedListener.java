/*
 * Passes every selection change on the ranking screen's TabLayout to JCPHBActivity.updateTabStyle,
 * together with the activity given at construction; reselecting a tab does nothing.
 */
package home.recommend;

import com.google.android.material.tabs.TabLayout;
import com.weltatra.ztdh.app.fragment.recommend.JCPHBActivity;

/** Restyles the ranking screen's tabs as the selection moves. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final JCPHBActivity activity;

    public TabSelectedListener(JCPHBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        JCPHBActivity.updateTabStyle(activity, tab);
    }

    /**
     * The tab losing selection goes through the same call, so both the old and the new tab reach
     * updateTabStyle.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        JCPHBActivity.updateTabStyle(activity, tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
