package com.weltatra.ztdh.app.activity.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.weltatra.ztdh.app.fragment.SearchFragment;
import com.weltatra.ztdh.app.fragment.SearchRankFragment;

/** Search: a keyword shows its results (SearchFragment); without one, the hot list (SearchRankFragment) shows. */
public class SearchActivity extends AppCompatActivity {
    public EditText input;
    public final SearchFragment searchFragment = new SearchFragment();
    public final SearchRankFragment rankFragment = new SearchRankFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setHint("搜索短剧、视频、小说");
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            search(input.getText().toString().trim());
            return true;
        });
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        root.addView(input);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        getSupportFragmentManager().beginTransaction().add(content.getId(), rankFragment).add(content.getId(), searchFragment)
                .hide(searchFragment).commitNow();
    }

    /** Searches keyword from its first page, or shows the hot list when it is empty. */
    public void search(String keyword) {
        boolean any = !keyword.isEmpty();
        getSupportFragmentManager().beginTransaction().hide(any ? rankFragment : searchFragment)
                .show(any ? searchFragment : rankFragment).commitNow();
        if (any) {
            searchFragment.search(keyword, true);
        }
    }
}
