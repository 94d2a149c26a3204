/*
 * Returns the root of an already inflated download-choice binding, so each call yields the same
 * view.
 */
package com.weltatra.ztdh.app.read.ui

import android.view.View

import com.weltatra.ztdh.app.databinding.DialogDownloadChoiceBinding

class DownloadChoiceViewProvider(
    private val alertBinding: DialogDownloadChoiceBinding,
) : () -> View {

    override fun invoke(): View = alertBinding.root
}
