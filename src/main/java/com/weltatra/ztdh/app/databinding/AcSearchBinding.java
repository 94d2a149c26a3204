/*
 * Inflates ac_search and keeps the search input, its clear icon and the result list, each found
 * once by id.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

public final class AcSearchBinding implements ViewBinding {
    private final View root;
    public final EditText etSearch;
    public final ImageView ivSearchClear;
    public final RecyclerView recyclerview;

    private AcSearchBinding(View root) {
        this.root = root;
        // Lookups run on the newly inflated tree, so these fields point at this inflation's views;
        // a second inflate builds a separate tree with separate fields.
        etSearch = root.findViewById(R.id.et_search);
        ivSearchClear = root.findViewById(R.id.iv_search_clear);
        recyclerview = root.findViewById(R.id.recyclerview);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AcSearchBinding inflate(LayoutInflater inflater) {
        return new AcSearchBinding(inflater.inflate(R.layout.ac_search, null));
    }
}
