/*
 * Binds the fragment_new_home layout to typed references, so callers reach its twenty-two named
 * views through final fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks each view up in a fixed order and builds an instance only
 * when all of them are found. A missing view aborts binding with an exception naming that view's
 * id, so a partly filled binding is never returned. The root is exposed as a ConstraintLayout
 * through getRoot.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvotix.expandabletextview.widget.ExpandableIcon;
import com.alvotix.expandabletextview.widget.ExpandableTextView;
import com.weltatra.ztdh.app.R;

/**
 * Instances do not change after creation: every field is final and is assigned once in the
 * constructor from the tree that was passed to bind.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beian;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ExpandableIcon expandableIcon;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final FrameLayout llTitle;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to the views it
   * references, so toggling it shows or hides them together.
   */
  @NonNull
  public final Group playGroup;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlForward;

  @NonNull
  public final RelativeLayout rlZan;

  @NonNull
  public final TextView totleNum;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvForwardCount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView type2;

  @NonNull
  public final LinearLayout typeLl;

  /**
   * Private, so instances come only from bind. The arguments are stored without checks because
   * bind has already rejected every null.
   */
  private FragmentNewHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beian,
      @NonNull FrameLayout content, @NonNull ExpandableIcon expandableIcon,
      @NonNull ImageView ivCollect, @NonNull ImageView ivForward, @NonNull ImageView ivSearch,
      @NonNull ImageView ivZan, @NonNull FrameLayout llTitle, @NonNull Group playGroup,
      @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlForward,
      @NonNull RelativeLayout rlZan, @NonNull TextView totleNum, @NonNull TextView tvCollectCount,
      @NonNull ExpandableTextView tvDesc, @NonNull TextView tvForwardCount,
      @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull TextView tvZanCount,
      @NonNull TextView type, @NonNull TextView type2, @NonNull LinearLayout typeLl) {
    this.rootView = rootView;
    this.beian = beian;
    this.content = content;
    this.expandableIcon = expandableIcon;
    this.ivCollect = ivCollect;
    this.ivForward = ivForward;
    this.ivSearch = ivSearch;
    this.ivZan = ivZan;
    this.llTitle = llTitle;
    this.playGroup = playGroup;
    this.rlCollect = rlCollect;
    this.rlForward = rlForward;
    this.rlZan = rlZan;
    this.totleNum = totleNum;
    this.tvCollectCount = tvCollectCount;
    this.tvDesc = tvDesc;
    this.tvForwardCount = tvForwardCount;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvZanCount = tvZanCount;
    this.type = type;
    this.type2 = type2;
    this.typeLl = typeLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root element are not turned into
   * layout parameters until the view is added to a container.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate even when not attaching, so the root's layout parameters are
   * built for that parent's type. When attachToParent is true, parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here through inflate's own flag would make inflate return the parent instead of
    // the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. It is cast to ConstraintLayout when the binding is built,
   * and a root of any other type throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the error path below, so reaching the return means every
    // lookup succeeded.
    missingId: {
      // The order of lookups decides which id is reported when several views are missing: if both
      // beian and tv_desc are absent, only beian is named.
      id = R.id.beian;
      TextView beian = ViewBindings.findChildViewById(rootView, id);
      if (beian == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expandableIcon;
      ExpandableIcon expandableIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandableIcon == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.playGroup;
      Group playGroup = ViewBindings.findChildViewById(rootView, id);
      if (playGroup == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlForward;
      RelativeLayout rlForward = ViewBindings.findChildViewById(rootView, id);
      if (rlForward == null) {
        break missingId;
      }

      id = R.id.rlZan;
      RelativeLayout rlZan = ViewBindings.findChildViewById(rootView, id);
      if (rlZan == null) {
        break missingId;
      }

      id = R.id.totleNum;
      TextView totleNum = ViewBindings.findChildViewById(rootView, id);
      if (totleNum == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_forward_count;
      TextView tvForwardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardCount == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.typeLl;
      LinearLayout typeLl = ViewBindings.findChildViewById(rootView, id);
      if (typeLl == null) {
        break missingId;
      }

      return new FragmentNewHomeBinding((ConstraintLayout) rootView, beian, content,
          expandableIcon, ivCollect, ivForward, ivSearch, ivZan, llTitle, playGroup, rlCollect,
          rlForward, rlZan, totleNum, tvCollectCount, tvDesc, tvForwardCount, tvMore, tvTitle,
          tvZanCount, type, type2, typeLl);
    }
    // id still holds the id of the failed lookup. A missing tv_desc, for example, gives "Missing
    // required view with ID: com.weltatra.ztdh.app:id/tv_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
