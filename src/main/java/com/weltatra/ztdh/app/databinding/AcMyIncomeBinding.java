/*
 * Builds a binding for the ac_my_income layout that exposes its ten directly typed child views and
 * a nested ViewTitleLayoutBinding for the included title bar. inflate creates the view tree and
 * delegates to bind. bind looks up each id in a fixed order and stops at the first one it cannot
 * find. All fields are final and set once in the private constructor, so a binding either holds
 * every view or is never created.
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

public final class AcMyIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashTv;

  @NonNull
  public final TextView coinTip;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final View lineCash;

  @NonNull
  public final View lineCoin;

  @NonNull
  public final TextView moneyTip;

  /**
   * Holds a nested binding built from the included title view, so that layout's inner views are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final ViewPager viewPager2;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked against null.
   */
  private AcMyIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView cashTv,
      @NonNull TextView coinTip, @NonNull TextView coinTv, @NonNull View lineCash,
      @NonNull View lineCoin, @NonNull TextView moneyTip, @NonNull ViewTitleLayoutBinding titleLayout,
      @NonNull TextView tvCoin, @NonNull TextView tvMoney, @NonNull TextView tvWatch,
      @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.cashTv = cashTv;
    this.coinTip = coinTip;
    this.coinTv = coinTv;
    this.lineCash = lineCash;
    this.lineCoin = lineCoin;
    this.moneyTip = moneyTip;
    this.titleLayout = titleLayout;
    this.tvCoin = tvCoin;
    this.tvMoney = tvMoney;
    this.tvWatch = tvWatch;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach forced to false. Attaching is done
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ac_my_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the same order as the fields. Before each search, id is set to the view about
    // to be looked up, so when a lookup fails and the block is left, id still holds the failing
    // view's id.
    missingId: {
      id = R.id.cashTv;
      TextView cashTv = ViewBindings.findChildViewById(rootView, id);
      if (cashTv == null) {
        break missingId;
      }

      id = R.id.coinTip;
      TextView coinTip = ViewBindings.findChildViewById(rootView, id);
      if (coinTip == null) {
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

      id = R.id.moneyTip;
      TextView moneyTip = ViewBindings.findChildViewById(rootView, id);
      if (moneyTip == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs before tv_coin, tv_money, tv_watch and viewPager2 are looked up. Any
      // failure inside ViewTitleLayoutBinding.bind therefore surfaces before those later lookups
      // run.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // The lookup is generic and the result is cast on assignment. If this id belongs to a widget
      // that is not a ViewPager, that cast throws ClassCastException instead of yielding null.
      ViewPager viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout. The nested binding, not the raw title view, is what the
      // constructor stores.
      return new AcMyIncomeBinding((LinearLayout) rootView, cashTv, coinTip, coinTv, lineCash,
          lineCoin, moneyTip, binding_titleLayout, tvCoin, tvMoney, tvWatch, viewPager2);
    }
    // Reached only through a break, when id holds the first absent view. getResourceName turns it
    // into a readable name such as package:id/tv_watch for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
