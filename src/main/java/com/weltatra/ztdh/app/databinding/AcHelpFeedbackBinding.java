/*
 * Wraps the ac_help_feedback layout. inflate creates the tree and hands it to bind, which also
 * accepts a view inflated elsewhere. The included title bar gets its own ViewTitleLayoutBinding,
 * built from the view found by id.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

/** Holds the views of ac_help_feedback: the title bar and the list of questions. */
public final class AcHelpFeedbackBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ViewTitleLayoutBinding titleLayout;
  public final RecyclerView recyclerview;

  private AcHelpFeedbackBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // The included title view is bound as a nested binding, so its children are reached through
    // titleLayout.
    titleLayout = ViewTitleLayoutBinding.bind(rootView.findViewById(R.id.titleLayout));
    recyclerview = rootView.findViewById(R.id.recyclerview);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree is returned detached, and the layout_
    // attributes on its root are not applied.
    return bind(inflater.inflate(R.layout.ac_help_feedback, null, false));
  }

  @NonNull
  public static AcHelpFeedbackBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other root view throws ClassCastException here.
    return new AcHelpFeedbackBinding((LinearLayout) rootView);
  }
}
