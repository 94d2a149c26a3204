/*
 * Binds view_read_menu, a LinearLayout holding a toolbar and the chapter and reader-action text
 * views. The only factory inflates the layout straight into a parent, so the menu is attached as
 * soon as the binding exists.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

/** Holds the views of view_read_menu: the title bar, the chapter and the reader's buttons. */
public final class ViewReadMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView tvChapterName, tvChapterUrl, tvPre, tvNext, tvChangeSource, tvReadAloud, tvSetting;

  private ViewReadMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.titleBar = rootView.findViewById(R.id.title_bar);
    // Each lookup searches the inflated tree; an ID the layout lacks leaves its field null.
    this.tvChapterName = rootView.findViewById(R.id.tv_chapter_name);
    this.tvChapterUrl = rootView.findViewById(R.id.tv_chapter_url);
    this.tvPre = rootView.findViewById(R.id.tv_pre);
    this.tvNext = rootView.findViewById(R.id.tv_next);
    this.tvChangeSource = rootView.findViewById(R.id.tv_change_source);
    this.tvReadAloud = rootView.findViewById(R.id.tv_read_aloud);
    this.tvSetting = rootView.findViewById(R.id.tv_setting);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params,
    // and addView then appends it as the last child. The cast needs the layout's root to be a
    // LinearLayout.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.view_read_menu, parent, false);
    parent.addView(root);
    return new ViewReadMenuBinding(root);
  }
}
