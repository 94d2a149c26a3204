/*
 * Runs ExpandHelper.setExpand on the Default dispatcher and suspends until that job finishes, then
 * sets the text as spannable and requests layout in the caller's context.
 */
package com.alvotix.expandabletextview.widget

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 在另一调度器中处理展开/收起状态并等待完成，之后设置文本并重新布局
 */
suspend
fun ExpandableTextView.ExpandTextCoroutine(scope: CoroutineScope, text: CharSequence, isExpanded: Boolean) {
	// 在协程中执行计算，并等待其完成
	scope.launch(Dispatchers.Default) {
		// 更新扩展文本状态
		ExpandHelper.setExpand(isExpanded)
	}.join()
	// 更新UI
	textView.setText(text, TextView.BufferType.SPANNABLE)
	requestLayout()
}
