/*
 * Builds a binding for the ac_my_team layout. It exposes ten directly typed views, among them a
 * RecyclerView and a SmartRefreshLayout, plus a nested ViewTitleLayoutBinding for the title bar.
 * Both inflate overloads route through bind. bind looks up each id in field order and either
 * builds a complete binding through the private constructor or throws on the first absent view.
 * Fields never change after construction.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.ztdh.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcMyTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allNum;

  /**
   * ivToadyTotal and ivTotal are typed TextView. The view under each id must be a TextView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivToadyTotal;

  @NonNull
  public final TextView ivTotal;

  @NonNull
  public final TextView lineNum;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The SmartRefreshLayout type comes from the scwang smart refresh library. The view under
   * refreshLayout must be that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView totleCoin;

  @NonNull
  public final TextView totleCrash;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteTip;

  /**
   * Private, so only bind creates instances, and only after every one of the eleven fields has
   * been resolved.
   */
  private AcMyTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView allNum,
      @NonNull TextView ivToadyTotal, @NonNull TextView ivTotal, @NonNull TextView lineNum,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewTitleLayoutBinding titleLayout, @NonNull TextView totleCoin,
      @NonNull TextView totleCrash, @NonNull TextView tvInvite, @NonNull TextView tvInviteTip) {
    this.rootView = rootView;
    this.allNum = allNum;
    this.ivToadyTotal = ivToadyTotal;
    this.ivTotal = ivTotal;
    this.lineNum = lineNum;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.totleCoin = totleCoin;
    this.totleCrash = totleCrash;
    this.tvInvite = tvInvite;
    this.tvInviteTip = tvInviteTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the inflated root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can supply layout params. A true attachToParent
    // requires parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.ac_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every search, so after a break it refers to the first view not found. Later
    // views are skipped.
    missingId: {
      id = R.id.allNum;
      TextView allNum = ViewBindings.findChildViewById(rootView, id);
      if (allNum == null) {
        break missingId;
      }

      id = R.id.ivToadyTotal;
      TextView ivToadyTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivToadyTotal == null) {
        break missingId;
      }

      id = R.id.ivTotal;
      TextView ivTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivTotal == null) {
        break missingId;
      }

      id = R.id.lineNum;
      TextView lineNum = ViewBindings.findChildViewById(rootView, id);
      if (lineNum == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs between the refreshLayout and totleCoin lookups. A failure inside it
      // therefore surfaces before totleCoin, totleCrash, tv_invite and tv_invite_tip are searched.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.totleCoin;
      TextView totleCoin = ViewBindings.findChildViewById(rootView, id);
      if (totleCoin == null) {
        break missingId;
      }

      id = R.id.totleCrash;
      TextView totleCrash = ViewBindings.findChildViewById(rootView, id);
      if (totleCrash == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_tip;
      TextView tvInviteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise, even when
      // every child was found.
      return new AcMyTeamBinding((LinearLayout) rootView, allNum, ivToadyTotal, ivTotal, lineNum,
          recyclerview, refreshLayout, binding_titleLayout, totleCoin, totleCrash, tvInvite,
          tvInviteTip);
    }
    // For example, if recyclerview is absent, id holds R.id.recyclerview, and its full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
