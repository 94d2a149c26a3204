/*
 * Binds the item_other_video layout to typed view references, with its ConstraintLayout root also
 * exposed as the llContent field. inflate creates the tree and passes it to bind. bind resolves
 * the seven child views in order and either returns a complete binding or throws, naming the first
 * id it could not find.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.ztdh.app.R;

import io.github.xiaofeidev.round.RoundImageView;

public final class ItemOtherVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Same object as rootView, as bind shows.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ImageView playIc;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final RoundImageView tag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView type;

  private ItemOtherVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView ivVideo, @NonNull ConstraintLayout llContent, @NonNull ImageView playIc,
      @NonNull TextView playNum, @NonNull RoundImageView tag, @NonNull TextView tvName,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.count = count;
    this.ivVideo = ivVideo;
    this.llContent = llContent;
    this.playIc = playIc;
    this.playNum = playNum;
    this.tag = tag;
    this.tvName = tvName;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the flag false keeps the returned view the item itself, while passing parent
    // still gives it layout parameters for that container. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_other_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast both for llContent and for the root;
   * any other type throws ClassCastException.
   */
  @NonNull
  public static ItemOtherVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // llContent is taken from the root itself rather than looked up, because findChildViewById
      // searches only beneath rootView. This step cannot fail, so id is left unchanged and no
      // break follows.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.playIc;
      ImageView playIc = ViewBindings.findChildViewById(rootView, id);
      if (playIc == null) {
        break missingId;
      }

      id = R.id.playNum;
      TextView playNum = ViewBindings.findChildViewById(rootView, id);
      if (playNum == null) {
        break missingId;
      }

      id = R.id.tag;
      RoundImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The same object is passed as both the root and llContent, so getRoot() and llContent
      // return identical references.
      return new ItemOtherVideoBinding((ConstraintLayout) rootView, count, ivVideo, llContent,
          playIc, playNum, tag, tvName, type);
    }
    // If tag is absent, for example, id still holds R.id.tag and the message reads "Missing
    // required view with ID: com.weltatra.ztdh.app:id/tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
