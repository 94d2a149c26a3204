/*
 * Wraps the fragment_local_home layout, rooted at a ConstraintLayout, so that its eight required
 * child views can be used through final public fields. inflate builds the tree and calls bind.
 * bind looks each child up by id in a fixed order and constructs the binding only after all are
 * found; any missing child makes bind throw, so a returned binding is always complete.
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
import androidx.viewpager.widget.ViewPager;

import com.weltatra.ztdh.app.R;

public final class FragmentLocalHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, as are lineGood and lineHot, so whatever class the layout gives these
   * ids is accepted without a narrowing cast.
   */
  @NonNull
  public final View csjHot;

  @NonNull
  public final TextView csjTv;

  @NonNull
  public final TextView goodTv;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final View lineGood;

  @NonNull
  public final View lineHot;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private FragmentLocalHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View csjHot,
      @NonNull TextView csjTv, @NonNull TextView goodTv, @NonNull TextView hotTv,
      @NonNull View lineGood, @NonNull View lineHot, @NonNull ImageView search,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.csjHot = csjHot;
    this.csjTv = csjTv;
    this.goodTv = goodTv;
    this.hotTv = hotTv;
    this.lineGood = lineGood;
    this.lineHot = lineHot;
    this.search = search;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind expects; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_local_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalHomeBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves it pointing at the view that
      // failed.
      id = R.id.csjHot;
      View csjHot = ViewBindings.findChildViewById(rootView, id);
      if (csjHot == null) {
        break missingId;
      }

      id = R.id.csjTv;
      TextView csjTv = ViewBindings.findChildViewById(rootView, id);
      if (csjTv == null) {
        break missingId;
      }

      id = R.id.goodTv;
      TextView goodTv = ViewBindings.findChildViewById(rootView, id);
      if (goodTv == null) {
        break missingId;
      }

      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.lineGood;
      View lineGood = ViewBindings.findChildViewById(rootView, id);
      if (lineGood == null) {
        break missingId;
      }

      id = R.id.lineHot;
      View lineHot = ViewBindings.findChildViewById(rootView, id);
      if (lineHot == null) {
        break missingId;
      }

      // search is typed ImageView here; findChildViewById casts its generic result, so a view with
      // this id but of another class fails at this assignment with ClassCastException.
      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is the last check: a root that is not a ConstraintLayout throws
      // ClassCastException even though every child was found.
      return new FragmentLocalHomeBinding((ConstraintLayout) rootView, csjHot, csjTv, goodTv, hotTv,
          lineGood, lineHot, search, viewPager);
    }
    // e.g. if csjHot, csjTv and goodTv exist but hotTv does not, id is R.id.hotTv and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
