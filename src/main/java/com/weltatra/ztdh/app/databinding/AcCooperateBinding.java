/*
 * Binds the ac_cooperate layout. inflate creates the view tree with no parent, and the constructor
 * looks up the text field and its counter by id once.
 */
package com.weltatra.ztdh.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.R;

public final class AcCooperateBinding implements ViewBinding {
    private final View root;
    public final EditText etContent;
    public final TextView tvCount;

    private AcCooperateBinding(View root) {
        this.root = root;
        // findViewById gives null if the layout lacks the id, and the field then stays null.
        etContent = root.findViewById(R.id.et_content);
        tvCount = root.findViewById(R.id.tv_count);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AcCooperateBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the layout's root are not applied.
        return new AcCooperateBinding(inflater.inflate(R.layout.ac_cooperate, null));
    }
}
