/*
 * Inflates or wraps fm_collect, whose root is the pull-to-refresh layout itself, and finds the
 * list inside it by id.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltatra.ztdh.app.R;

/** Holds the views of fm_collect: the pull-to-refresh layout and its list. */
public final class FmCollectBinding implements ViewBinding {
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerview;

  private FmCollectBinding(SmartRefreshLayout rootView) {
    // refreshLayout and the root are the same object, so getRoot returns the refresh layout and no
    // separate root field is kept.
    refreshLayout = rootView;
    recyclerview = rootView.findViewById(R.id.recyclerview);
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return refreshLayout;
  }

  @NonNull
  public static FmCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fm_collect, null, false));
  }

  @NonNull
  public static FmCollectBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException at this cast.
    return new FmCollectBinding((SmartRefreshLayout) rootView);
  }
}
