/*
 * Inflates or wraps ac_videodetail and exposes the player, banner, labels, collect icon and three
 * lists as typed fields. Both inflate overloads end in bind, which looks up eleven children from a
 * fixed id array into a parallel view array. It hands that array to the constructor, which casts
 * each slot to its field's type. An absent child ends the lookup with an exception naming its
 * resource, so a returned binding has no null fields.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.video.YJVideoView;

/** Holds the views of ac_videodetail: the player, the banner, the detail, its buttons and its lists. */
public final class AcVideodetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YJVideoView player;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final RecyclerView rvOtherTop;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * views must follow the order of the id array in bind: slot 0 is the player, slot 1 the banner,
   * and so on to slot 10 for rv_recommend. Moving an id without moving its slot here assigns the
   * wrong view or throws ClassCastException.
   */
  private AcVideodetailBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.player = (YJVideoView) views[0];
    this.rlBanner = (RelativeLayout) views[1];
    this.tvTitle = (TextView) views[2];
    this.tvInfo = (TextView) views[3];
    this.ivCollect = (ImageView) views[4];
    this.tvSetting = (TextView) views[5];
    this.tvMore = (TextView) views[6];
    this.tvSwitch = (TextView) views[7];
    this.rvSource = (RecyclerView) views[8];
    this.rvOtherTop = (RecyclerView) views[9];
    this.rvRecommend = (RecyclerView) views[10];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcVideodetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVideodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_videodetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVideodetailBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.player, R.id.rl_banner, R.id.tv_title, R.id.tv_info, R.id.iv_collect, R.id.tv_setting,
        R.id.tv_more, R.id.tv_switch, R.id.rv_source, R.id.rv_other_top, R.id.rv_recommend};
    View[] views = new View[ids.length];
    // The loop stops at the first missing id. For example, a layout lacking both tv_info and
    // rv_source reports only tv_info, the one at index 3.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new AcVideodetailBinding((LinearLayout) rootView, views);
  }
}
