/*
 * Builds a non-cancellable dialog around two RecyclerView grids, each backed by a SignInAdapter.
 * The top grid has four columns and an adapter created with 1. The bottom grid has three columns
 * and an adapter created with 0. Each grid gets its layout manager, then its adapter, then data
 * through setData. A SignInClickListener bound to this dialog handles the close icon with code 0
 * and the sign-in button with code 1.
 */
package com.weltatra.ztdh.app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.BaseDialogFragmentCompat;

import dialogsupport.SignInAdapter;
import dialogsupport.SignInClickListener;

public class SignInDialog extends BaseDialogFragmentCompat {
    TextView signInButton;
    /**
     * The recyclers and adapters are assigned in onCreateView and are null before it runs.
     */
    RecyclerView topRecycler, bottomRecycler;
    private SignInAdapter topAdapter, bottomAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_signin, container);
        ImageView closeButton = view.findViewById(R.id.iv_close);
        signInButton = view.findViewById(R.id.tv_signin);
        topRecycler = view.findViewById(R.id.topRecyvlerview);
        bottomRecycler = view.findViewById(R.id.bottomRecyclerview);
        LinearLayout buttonLayout = view.findViewById(R.id.ll_button);

        // A RecyclerView with no layout manager skips layout, so the manager is attached first.
        // Its span count fixes the columns per row, four in this grid.
        topRecycler.setLayoutManager(new GridLayoutManager(null, 4));
        topAdapter = new SignInAdapter(1);
        topRecycler.setAdapter(topAdapter);
        topAdapter.setData(null);

        // The bottom grid follows the same order, with three columns per row.
        bottomRecycler.setLayoutManager(new GridLayoutManager(null, 3));
        bottomAdapter = new SignInAdapter(0);
        bottomRecycler.setAdapter(bottomAdapter);
        bottomAdapter.setData(null);

        closeButton.setOnClickListener(new SignInClickListener(this, 0));
        signInButton.setOnClickListener(new SignInClickListener(this, 1));
        return view;
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
