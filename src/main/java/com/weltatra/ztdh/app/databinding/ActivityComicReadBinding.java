/*
 * Inflates activity_comic_read, a frame holding a reading view and a menu over it, and finds both
 * by id once in the constructor.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.read.ui.ReadMenu;
import com.weltatra.ztdh.app.read.ui.ReadView;

/** Holds the views of activity_comic_read: the reading area and the menu over it. */
public final class ActivityComicReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ReadView readView;

  @NonNull
  public final ReadMenu readMenu;

  private ActivityComicReadBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.readView = rootView.findViewById(R.id.readView);
    // The NonNull marks are not checked at run time. If the layout lacks readMenu, findViewById
    // returns null and that null is stored in the field.
    this.readMenu = rootView.findViewById(R.id.readMenu);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComicReadBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityComicReadBinding((FrameLayout) inflater.inflate(R.layout.activity_comic_read, null, false));
  }
}
