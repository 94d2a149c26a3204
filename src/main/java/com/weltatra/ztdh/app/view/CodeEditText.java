package com.weltatra.ztdh.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The code input: tells its listener once all CODE_LENGTH characters are in. */
public class CodeEditText extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;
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
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null && text.length() == CODE_LENGTH) {
            listener.onTextFinish(text, text.length());
        }
    }
}
