/*
 * Wraps the fm_recommend layout, rooted at a LinearLayout, and exposes its required views as final
 * fields. inflate builds the tree and calls bind, which looks up six children by id in a fixed
 * order and throws on the first one that is absent. The bg field is not found by id: bind passes
 * the root itself, so bg and getRoot return the same LinearLayout.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.view.MyViewPager;

public final class FmRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final TextView keyWords;

  @NonNull
  public final ImageView phb;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyViewPager viewPagerList;

  private FmRecommendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull ImageView filter, @NonNull TextView keyWords, @NonNull ImageView phb,
      @NonNull LinearLayout search, @NonNull TabLayout tabLayout,
      @NonNull MyViewPager viewPagerList) {
    this.rootView = rootView;
    this.bg = bg;
    this.filter = filter;
    this.keyWords = keyWords;
    this.phb = phb;
    this.search = search;
    this.tabLayout = tabLayout;
    this.viewPagerList = viewPagerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root, not the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fm_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRecommendBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException before
      // missing children are checked; this object later fills bg.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.keyWords;
      TextView keyWords = ViewBindings.findChildViewById(rootView, id);
      if (keyWords == null) {
        break missingId;
      }

      id = R.id.phb;
      ImageView phb = ViewBindings.findChildViewById(rootView, id);
      if (phb == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerList;
      MyViewPager viewPagerList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerList == null) {
        break missingId;
      }

      // The first two arguments are the same object, rootView cast twice, which makes bg identical
      // to the root.
      return new FmRecommendBinding((LinearLayout) rootView, root, filter, keyWords, phb, search,
          tabLayout, viewPagerList);
    }
    // id holds the lookup that failed; e.g. with filter and keyWords found but phb absent, the
    // message names phb's resource and search, tabLayout and viewPagerList are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
