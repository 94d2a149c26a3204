/*
 * An EditText that calls its listener with the text and the number 6 whenever a change leaves
 * exactly six characters in it.
 */
package com.weltatra.ztdh.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The SMS code input: tells its listener once all six digits are in. */
public class CodeEditText extends AppCompatEditText {
    private OnTextFinishListener listener;

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Checked after every change, so editing a digit while six are present fires again;
        // without a listener nothing is reported.
        if (listener != null && text.length() == 6) {
            listener.onTextFinish(text, 6);
        }
    }
}
