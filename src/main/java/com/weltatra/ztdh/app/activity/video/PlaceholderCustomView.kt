/*
 * Implements IDJXCustomView with a view that shows fixed black placeholder text on the app's
 * default window background and fills its parent.
 */
package com.weltatra.ztdh.app.activity.video

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.djx.IDJXCustomView
import com.weltatra.ztdh.app.R

class PlaceholderCustomView(ctx: DramaDetailActivity): IDJXCustomView {

    val context: Context = ctx

    /**
     * Builds a new LinearLayout holding one TextView on every call. index and eventCode are
     * ignored, so every position looks the same.
     */
    override fun bindHolder(index: Int, eventCode: Int): View {
        val stringBuilder = StringBuilder()
        stringBuilder.append("这是一个伪 Draw 广告")
        // The text has no format specifiers, so String.format returns it unchanged.
        val text = String.format(stringBuilder.toString())
        val textView = TextView(context)
        textView.text = text
        textView.setTextColor(Color.BLACK)
        val layout = LinearLayout(context)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        layout.background = context.getDrawable(R.color.default_window_bg)
        layout.setVerticalGravity(Gravity.CENTER)
        layout.addView(textView)
        return layout
    }

    /**
     * selectHolder, createHolder and onDestroy do nothing, so no state is kept between calls.
     */
    override fun selectHolder(index: Int, eventCode: Int) {
    }

    override fun onDestroy() {

    }

    override fun createHolder(index: Int, eventCode: Int) {

    }
}
