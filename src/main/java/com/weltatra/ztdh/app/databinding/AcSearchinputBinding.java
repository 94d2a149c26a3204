/*
 * Inflates ac_searchinput and keeps its search input, clear icon and list, found by id. Apart from
 * the icon's id (iv_clear), it has the same shape as the ac_search binding.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

public final class AcSearchinputBinding implements ViewBinding {
    private final View root;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final RecyclerView recyclerview;

    private AcSearchinputBinding(View root) {
        this.root = root;
        // Each lookup searches the whole inflated tree, including the root itself, and an id that
        // is not found leaves its field null.
        etSearch = root.findViewById(R.id.et_search);
        ivClear = root.findViewById(R.id.iv_clear);
        recyclerview = root.findViewById(R.id.recyclerview);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AcSearchinputBinding inflate(LayoutInflater inflater) {
        return new AcSearchinputBinding(inflater.inflate(R.layout.ac_searchinput, null));
    }
}
