/*
 * Inflates activity_book_read, whose root is a frame, and keeps the reading view found inside it
 * by id.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.read.ui.ReadView;

/** Holds the views of activity_book_read: the reading area. */
public final class ActivityBookReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ReadView readView;

  private ActivityBookReadBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.readView = rootView.findViewById(R.id.readView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is cast to FrameLayout before the constructor runs, so a layout with another root
    // type throws ClassCastException here; with a null parent the root's layout params are not
    // applied.
    return new ActivityBookReadBinding((FrameLayout) inflater.inflate(R.layout.activity_book_read, null, false));
  }
}
