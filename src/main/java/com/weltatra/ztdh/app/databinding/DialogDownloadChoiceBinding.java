/*
 * Inflates dialog_download_choice and keeps its two text inputs, edit_start and edit_end, found by
 * id under a linear-layout root.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

/** Holds the views of dialog_download_choice: the first and last chapter to download. */
public final class DialogDownloadChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editStart;

  @NonNull
  public final EditText editEnd;

  private DialogDownloadChoiceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.editStart = rootView.findViewById(R.id.edit_start);
    this.editEnd = rootView.findViewById(R.id.edit_end);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and cast to LinearLayout, so it has no layout params of
    // its own until it is added to a container.
    return new DialogDownloadChoiceBinding((LinearLayout) inflater.inflate(R.layout.dialog_download_choice, null, false));
  }
}
