/*
 * An EditText that limits its content to a number of lines and characters, four and 110 from every
 * constructor. After each edit, if either limit is passed, it puts back the text from before the
 * edit, returns the cursor to where the change began and hides the keyboard. The watcher reads the
 * limit fields on each edit, so the setters take effect straight away. It is attached in
 * onFinishInflate, which runs when the view is inflated from a layout.
 */
package com.branorix.vehiclerequest.ui.passenger;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class LimitedEditText extends AppCompatEditText {
    private int maxLines, maxCharacters;
    private Context context;

    public LimitedEditText(Context context) {
        super(context);
        this.maxLines = 4;
        maxCharacters = 110;
        this.context = context;
    }
    public LimitedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxLines = 4;
        maxCharacters = 110;
        this.context = context;
    }
    public LimitedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.maxLines = 4;
        maxCharacters = 110;
        this.context = context;
    }

    public int getMaxCharacters() {
        return maxCharacters;
    }

    public void setMaxCharacters(int maxCharacters){
        this.maxCharacters = maxCharacters;
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    /**
     * Only stores the value and does not call TextView's own setMaxLines; the limit is applied by
     * the watcher below.
     */
    @Override
    public void setMaxLines(int maxLines){
        this.maxLines = maxLines;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        final TextWatcher textWatcher = new TextWatcher() {
            // Saved by beforeTextChanged on each edit: the whole previous text and the start of
            // the changed range.
            private int beforeCursorPosition = 0;

            private String text;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                text = s.toString();
                beforeCursorPosition = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Detached while it calls setText, so the restore does not re-enter this callback;
                // it is attached again at the end.
                removeTextChangedListener(this);

                // For example, with the defaults, typing the 111th character, or a newline that
                // makes a fifth line, restores the previous text and leaves the cursor where the
                // insertion began.
                if (getLineCount() > maxLines) {
                    setText(text);
                    setSelection(beforeCursorPosition);
                    InputMethodManager inputManager = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
                    }
                }

                if (s.toString().length() > maxCharacters) {
                    setText(text);
                    setSelection(beforeCursorPosition);
                    InputMethodManager inputManager = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
                    }
                }

                addTextChangedListener(this);

            }
        };

        addTextChangedListener(textWatcher);
    }

}
