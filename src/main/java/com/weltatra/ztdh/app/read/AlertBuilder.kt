/*
 * Wraps AlertDialog.Builder in plain setter calls. Each call sets one part of the dialog on the
 * same builder, and show() builds and shows it.
 */
package com.weltatra.ztdh.app.read

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/** The dialog DSL the reader's alerts are written in. */
interface AlertBuilder {
    fun show(): AlertDialog
}

class AlertDialogBuilder(context: Context) : AlertBuilder {
    val builder = AlertDialog.Builder(context)

    fun setTitle(title: CharSequence?) {
        builder.setTitle(title)
    }

    fun setMessage(message: CharSequence?) {
        builder.setMessage(message)
    }

    fun setMessageRes(messageId: Int) {
        builder.setMessage(messageId)
    }

    /**
     * The view lambda runs right away, when this is called, not when the dialog shows.
     */
    fun setCustomView(view: () -> View) {
        builder.setView(view())
    }

    /**
     * A null handler still adds the OK button; a tap on it then just closes the dialog.
     */
    fun setPositiveButton(handler: ((DialogInterface) -> Unit)?) {
        builder.setPositiveButton(android.R.string.ok) { dialog, _ -> handler?.invoke(dialog) }
    }

    fun setNegativeButton(handler: ((DialogInterface) -> Unit)?) {
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> handler?.invoke(dialog) }
    }

    fun okButton(handler: (DialogInterface) -> Unit) = setPositiveButton(handler)

    /**
     * Yes and no use the platform's yes and no strings in the same positive and negative slots, so
     * a later call replaces an earlier OK or Cancel button.
     */
    fun yesButton(handler: (DialogInterface) -> Unit) {
        builder.setPositiveButton(android.R.string.yes) { dialog, _ -> handler(dialog) }
    }

    fun noButton(handler: (DialogInterface) -> Unit) {
        builder.setNegativeButton(android.R.string.no) { dialog, _ -> handler(dialog) }
    }

    fun onCancelled(handler: (DialogInterface) -> Unit) {
        builder.setOnCancelListener { handler(it) }
    }

    override fun show(): AlertDialog = builder.show()
}
