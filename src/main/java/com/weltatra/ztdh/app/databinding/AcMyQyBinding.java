/*
 * Builds a binding for the ac_my_qy layout, with fourteen directly typed views plus a nested
 * ViewTitleLayoutBinding for the included title. Both inflate overloads produce the view tree and
 * hand its root to bind. bind resolves each id in field order and either returns a fully populated
 * binding or throws on the first absent view. Nothing is cached between calls: each bind call
 * performs fresh lookups on the given root.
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
import androidx.viewpager.widget.ViewPager;

import com.weltatra.ztdh.app.R;

public final class AcMyQyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bg1, bg2, lineCash and lineCoin are typed as plain View, so any widget under those ids
   * satisfies the lookup. The other fields require their exact widget class.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final TextView cashTv;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final View lineCash;

  @NonNull
  public final View lineCoin;

  /**
   * Nested binding for the included title view, so its children are reached through this object.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvInviteTip;

  @NonNull
  public final TextView tvLq;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTip;

  @NonNull
  public final TextView tvSy;

  @NonNull
  public final TextView tvSyTip;

  @NonNull
  public final TextView tvTx;

  @NonNull
  public final ViewPager viewPager2;

  /**
   * Private, so only bind can create an instance, after it has confirmed that all fifteen views
   * exist.
   */
  private AcMyQyBinding(@NonNull LinearLayout rootView, @NonNull View bg1, @NonNull View bg2,
      @NonNull TextView cashTv, @NonNull TextView coinTv, @NonNull View lineCash,
      @NonNull View lineCoin, @NonNull ViewTitleLayoutBinding titleLayout,
      @NonNull TextView tvInviteTip, @NonNull TextView tvLq, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyTip, @NonNull TextView tvSy, @NonNull TextView tvSyTip,
      @NonNull TextView tvTx, @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.cashTv = cashTv;
    this.coinTv = coinTv;
    this.lineCash = lineCash;
    this.lineCoin = lineCoin;
    this.titleLayout = titleLayout;
    this.tvInviteTip = tvInviteTip;
    this.tvLq = tvLq;
    this.tvMoney = tvMoney;
    this.tvMoneyTip = tvMoneyTip;
    this.tvSy = tvSy;
    this.tvSyTip = tvSyTip;
    this.tvTx = tvTx;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyQyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so parent can still supply layout params. Attaching on the next
    // lines requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_my_qy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyQyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // missing. Views later in the sequence are never searched.
    missingId: {
      id = R.id.bg1;
      // The generic lookup casts its result on assignment. A widget of an unexpected class under
      // an id typed more narrowly than View throws ClassCastException, not the missing-view
      // exception.
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.cashTv;
      TextView cashTv = ViewBindings.findChildViewById(rootView, id);
      if (cashTv == null) {
        break missingId;
      }

      id = R.id.coinTv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.lineCash;
      View lineCash = ViewBindings.findChildViewById(rootView, id);
      if (lineCash == null) {
        break missingId;
      }

      id = R.id.lineCoin;
      View lineCoin = ViewBindings.findChildViewById(rootView, id);
      if (lineCoin == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // ViewTitleLayoutBinding.bind runs at this point in the sequence. Anything it throws
      // surfaces before tv_invite_tip and the views after it are looked up.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_invite_tip;
      TextView tvInviteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTip == null) {
        break missingId;
      }

      id = R.id.tv_lq;
      TextView tvLq = ViewBindings.findChildViewById(rootView, id);
      if (tvLq == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_tip;
      TextView tvMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_sy;
      TextView tvSy = ViewBindings.findChildViewById(rootView, id);
      if (tvSy == null) {
        break missingId;
      }

      id = R.id.tv_sy_tip;
      TextView tvSyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSyTip == null) {
        break missingId;
      }

      id = R.id.tv_tx;
      TextView tvTx = ViewBindings.findChildViewById(rootView, id);
      if (tvTx == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a layout whose root is another type fails with
      // ClassCastException even when every child view was found.
      return new AcMyQyBinding((LinearLayout) rootView, bg1, bg2, cashTv, coinTv, lineCash, lineCoin,
          binding_titleLayout, tvInviteTip, tvLq, tvMoney, tvMoneyTip, tvSy, tvSyTip, tvTx,
          viewPager2);
    }
    // Reached only after a break. For example, if tv_sy is absent, id holds R.id.tv_sy, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
