/*
 * Binds the layout_item_vip layout: a LinearLayout root with a nested llContainer and five text
 * views, one of them a DrawLineTextView for tvOldprice. inflate produces the tree, and bind
 * resolves the six children in order. bind returns a binding only when all of them exist and
 * otherwise throws with the first missing id. The root is reached through getRoot.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.view.DrawLineTextView;

public final class LayoutItemVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout, distinct from rootView, because findChildViewById finds it among the
   * root's descendants.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final DrawLineTextView tvOldprice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTehui;

  @NonNull
  public final TextView tvType;

  private LayoutItemVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull DrawLineTextView tvOldprice, @NonNull TextView tvPrice, @NonNull TextView tvTag,
      @NonNull TextView tvTehui, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvOldprice = tvOldprice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTehui = tvTehui;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the flag false keeps the returned view the item's own root. The explicit
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_oldprice;
      // The generic lookup is cast on assignment, so a view under this id that is not a
      // DrawLineTextView throws ClassCastException here rather than taking the missing-view path.
      DrawLineTextView tvOldprice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldprice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tehui;
      TextView tvTehui = ViewBindings.findChildViewById(rootView, id);
      if (tvTehui == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new LayoutItemVipBinding((LinearLayout) rootView, llContainer, tvOldprice, tvPrice,
          tvTag, tvTehui, tvType);
    }
    // id names the last lookup attempted, which is the one that failed. With ll_container through
    // tv_tehui present but tv_type absent, the message names tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
