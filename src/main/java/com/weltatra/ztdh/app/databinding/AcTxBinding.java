/*
 * Inflates or wraps ac_tx and exposes the included title bar as its own binding, next to the coin,
 * Alipay and withdraw labels. inflate goes through bind, which casts the root and lets the
 * constructor look up every view by id.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

/** Holds the views of ac_tx: the title bar, the coin balance, the Alipay binding and the withdraw button. */
public final class AcTxBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ViewTitleLayoutBinding titleLayout;
  public final TextView tvCoin;
  public final TextView tvAlipay;
  public final TextView tvTx;

  private AcTxBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // The titleLayout subtree is handed to ViewTitleLayoutBinding.bind, so this field is a nested
    // binding rather than a plain view.
    titleLayout = ViewTitleLayoutBinding.bind(rootView.findViewById(R.id.titleLayout));
    tvCoin = rootView.findViewById(R.id.tv_coin);
    tvAlipay = rootView.findViewById(R.id.tv_alipay);
    tvTx = rootView.findViewById(R.id.tv_tx);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTxBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ac_tx, null, false));
  }

  @NonNull
  public static AcTxBinding bind(@NonNull View rootView) {
    return new AcTxBinding((LinearLayout) rootView);
  }
}
