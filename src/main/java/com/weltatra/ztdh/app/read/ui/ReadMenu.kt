package com.weltatra.ztdh.app.read.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltatra.ztdh.app.databinding.ViewReadMenuBinding
import com.weltatra.ztdh.app.read.BaseReadAloudService

/** The comic reader's menu: the book and chapter, and the buttons to turn pages, change source and read aloud. */
class ReadMenu(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding = ViewReadMenuBinding.inflate(LayoutInflater.from(context), this)

    fun refresh() = ReadComicActionRunnable(context as ReadComicActivity, 3).run()

    /** Shows whether read aloud is playing. */
    fun updateState() {
        binding.tvReadAloud.text = if (BaseReadAloudService.isPlaying()) "暂停" else "朗读"
    }
}
