/*
 * Builds a binding for the ac_my_qy_transfer layout: seven directly typed views, including an
 * EditText, and a nested ViewTitleLayoutBinding. inflate creates the tree without attaching it,
 * attaches it only on request, and then calls bind. bind performs the ordered lookups and throws
 * on the first absent id. The resulting object is immutable, and getRoot returns the same root
 * that bind received.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.weltatra.ztdh.app.R;

public final class AcMyQyTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashTv;

  @NonNull
  public final TextView coinTv;

  /**
   * Typed as EditText, so the view under et_name must be an EditText or a subclass. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final View lineCash;

  @NonNull
  public final View lineCoin;

  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvInviteTip;

  @NonNull
  public final ViewPager viewPager2;

  /**
   * Private, so only bind builds instances, and only once every view has been found.
   */
  private AcMyQyTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView cashTv,
      @NonNull TextView coinTv, @NonNull EditText etName, @NonNull View lineCash,
      @NonNull View lineCoin, @NonNull ViewTitleLayoutBinding titleLayout,
      @NonNull TextView tvInviteTip, @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.cashTv = cashTv;
    this.coinTv = coinTv;
    this.etName = etName;
    this.lineCash = lineCash;
    this.lineCoin = lineCoin;
    this.titleLayout = titleLayout;
    this.tvInviteTip = tvInviteTip;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyQyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyQyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent fails at
    // the following addView.
    View root = inflater.inflate(R.layout.ac_my_qy_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyQyTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order. Because id is assigned before each search, the value left after
    // a break identifies the absent view.
    missingId: {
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

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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
      // The nested title binding is created before tv_invite_tip and viewPager2 are searched, so
      // any failure inside it takes precedence over those two lookups.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_invite_tip;
      TextView tvInviteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTip == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's root to be one; otherwise this
      // throws ClassCastException.
      return new AcMyQyTransferBinding((LinearLayout) rootView, cashTv, coinTv, etName, lineCash,
          lineCoin, binding_titleLayout, tvInviteTip, viewPager2);
    }
    // getResourceName converts the numeric id into its full name, for example package:id/et_name,
    // which becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
