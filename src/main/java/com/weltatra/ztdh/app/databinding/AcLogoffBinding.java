/*
 * Holds typed references to the views of the ac_logoff layout: a LinearLayout root with a back
 * ImageView, a TextView and a WebView. Callers get an instance in one of two ways. Either inflate
 * overload inflates the layout and passes the root to bind, or bind can be called directly on a
 * root that is already inflated. bind resolves every field once, so an absent view fails when the
 * binding is created, not on later use.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.ztdh.app.R;

public final class AcLogoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLogoff;

  @NonNull
  public final WebView webView;

  private AcLogoffBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvLogoff, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvLogoff = tvLogoff;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, already cast to LinearLayout when the binding was
    // built.
    return rootView;
  }

  @NonNull
  public static AcLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false here, so parent only supplies layout params. Attaching happens on
    // the next lines, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLogoffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      TextView tvLogoff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AcLogoffBinding((LinearLayout) rootView, ivBack, tvLogoff, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full id name, for example package:id/webView, so the message names
    // the view that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
