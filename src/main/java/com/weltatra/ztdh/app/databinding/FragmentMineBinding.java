/*
 * Wraps the fragment_mine layout, whose root is a FrameLayout, in one object that exposes each
 * required child view as a final public field. inflate builds the tree and calls bind. bind
 * resolves every child by id in a fixed order and binds the included title_layout through its own
 * ViewTitleLayoutBinding; only then does it run the private constructor. A single absent child
 * makes bind throw, so holders of a FragmentMineBinding can use any field without null checks, and
 * getRoot gives the FrameLayout for attaching the tree.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.ztdh.app.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The inflated root; kept private and exposed through getRoot, whose return type narrows
   * ViewBinding's View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each typed field must match the class of the view with that id; findChildViewById casts its
   * generic result on assignment, so a mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView coinCharge;

  /**
   * A child FrameLayout found by the id content below the root, not the root itself, even though
   * both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView goToCharge;

  @NonNull
  public final ConstraintLayout goToChargeLl;

  @NonNull
  public final ImageView iconQy;

  @NonNull
  public final ImageView iconVip;

  @NonNull
  public final ImageView ivClosead;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCooperate;

  @NonNull
  public final LinearLayout llDz;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ConstraintLayout loginLl;

  @NonNull
  public final TextView qyExp;

  @NonNull
  public final ConstraintLayout qyLayout;

  @NonNull
  public final TextView qyTitle;

  @NonNull
  public final ConstraintLayout rlBanner;

  /**
   * Holds the nested binding for the included title layout, not a View; its root is the view found
   * under title_layout, and its children are reached through that object's own fields.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final TextView vipExp;

  @NonNull
  public final ConstraintLayout vipLl;

  @NonNull
  public final TextView vipTitle;

  /**
   * Private: the only caller is bind, after all lookups succeed, so every argument is non-null as
   * annotated. Arguments are positional, and many share a type, so order must match across the
   * signature, the assignments and the call in bind; e.g. swapping tvId and tvName still compiles
   * because both are TextView, yet each field would then hold the other's view.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull TextView charge,
      @NonNull TextView coinCharge, @NonNull FrameLayout content, @NonNull ImageView goToCharge,
      @NonNull ConstraintLayout goToChargeLl, @NonNull ImageView iconQy, @NonNull ImageView iconVip,
      @NonNull ImageView ivClosead, @NonNull ImageView ivEdit, @NonNull ImageView ivHead,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llCooperate,
      @NonNull LinearLayout llDz, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llInvite,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llShare,
      @NonNull ConstraintLayout loginLl, @NonNull TextView qyExp,
      @NonNull ConstraintLayout qyLayout, @NonNull TextView qyTitle,
      @NonNull ConstraintLayout rlBanner, @NonNull ViewTitleLayoutBinding titleLayout,
      @NonNull TextView tvCharge, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull ImageView vip, @NonNull TextView vipExp, @NonNull ConstraintLayout vipLl,
      @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.charge = charge;
    this.coinCharge = coinCharge;
    this.content = content;
    this.goToCharge = goToCharge;
    this.goToChargeLl = goToChargeLl;
    this.iconQy = iconQy;
    this.iconVip = iconVip;
    this.ivClosead = ivClosead;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.llCollect = llCollect;
    this.llCooperate = llCooperate;
    this.llDz = llDz;
    this.llFeedback = llFeedback;
    this.llHistory = llHistory;
    this.llInvite = llInvite;
    this.llKefu = llKefu;
    this.llShare = llShare;
    this.loginLl = loginLl;
    this.qyExp = qyExp;
    this.qyLayout = qyLayout;
    this.qyTitle = qyTitle;
    this.rlBanner = rlBanner;
    this.titleLayout = titleLayout;
    this.tvCharge = tvCharge;
    this.tvId = tvId;
    this.tvName = tvName;
    this.vip = vip;
    this.vipExp = vipExp;
    this.vipLl = vipLl;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own FrameLayout root while still using
    // parent for layout params; with true it would return the parent, and bind would then cast and
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null, this call throws
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first absent id decides the error message; views found
      // before it are discarded.
      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.coinCharge;
      TextView coinCharge = ViewBindings.findChildViewById(rootView, id);
      if (coinCharge == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goToCharge;
      ImageView goToCharge = ViewBindings.findChildViewById(rootView, id);
      if (goToCharge == null) {
        break missingId;
      }

      id = R.id.goToChargeLl;
      ConstraintLayout goToChargeLl = ViewBindings.findChildViewById(rootView, id);
      if (goToChargeLl == null) {
        break missingId;
      }

      // Resource ids in snake case map to camel-case fields, e.g. icon_qy becomes iconQy, so
      // search for the id form when tracing a field back to the layout.
      id = R.id.icon_qy;
      ImageView iconQy = ViewBindings.findChildViewById(rootView, id);
      if (iconQy == null) {
        break missingId;
      }

      id = R.id.icon_vip;
      ImageView iconVip = ViewBindings.findChildViewById(rootView, id);
      if (iconVip == null) {
        break missingId;
      }

      id = R.id.iv_closead;
      ImageView ivClosead = ViewBindings.findChildViewById(rootView, id);
      if (ivClosead == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_cooperate;
      LinearLayout llCooperate = ViewBindings.findChildViewById(rootView, id);
      if (llCooperate == null) {
        break missingId;
      }

      id = R.id.ll_dz;
      LinearLayout llDz = ViewBindings.findChildViewById(rootView, id);
      if (llDz == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.loginLl;
      ConstraintLayout loginLl = ViewBindings.findChildViewById(rootView, id);
      if (loginLl == null) {
        break missingId;
      }

      id = R.id.qy_exp;
      TextView qyExp = ViewBindings.findChildViewById(rootView, id);
      if (qyExp == null) {
        break missingId;
      }

      id = R.id.qyLayout;
      ConstraintLayout qyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qyLayout == null) {
        break missingId;
      }

      id = R.id.qy_title;
      TextView qyTitle = ViewBindings.findChildViewById(rootView, id);
      if (qyTitle == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      ConstraintLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Typed as plain View because only its presence is checked here; a missing include breaks
      // out like any other child.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Binds the included layout's contents through its own binding class; that object, not the
      // titleLayout view, goes into the constructor.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vip_exp;
      TextView vipExp = ViewBindings.findChildViewById(rootView, id);
      if (vipExp == null) {
        break missingId;
      }

      id = R.id.vipLl;
      ConstraintLayout vipLl = ViewBindings.findChildViewById(rootView, id);
      if (vipLl == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast assumes the layout's root is a FrameLayout
      // and throws ClassCastException otherwise, after all lookups have already run.
      return new FragmentMineBinding((FrameLayout) rootView, charge, coinCharge, content, goToCharge,
          goToChargeLl, iconQy, iconVip, ivClosead, ivEdit, ivHead, llCollect, llCooperate, llDz,
          llFeedback, llHistory, llInvite, llKefu, llShare, loginLl, qyExp, qyLayout, qyTitle,
          rlBanner, binding_titleLayout, tvCharge, tvId, tvName, vip, vipExp, vipLl, vipTitle);
    }
    // Runs only after a break; e.g. if the first twelve lookups succeed and ll_dz is missing, id
    // equals R.id.ll_dz and the message ends with that resource's full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
