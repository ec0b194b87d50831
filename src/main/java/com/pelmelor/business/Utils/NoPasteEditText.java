/*
 * An EditText that blocks pasting: it turns off long-press and text selection so the context menu
 * is not offered, swallows the paste and plain-text paste menu actions, and reports suggestions as
 * disabled.
 */
package com.pelmelor.business.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class NoPasteEditText extends AppCompatEditText {

    public NoPasteEditText(Context context) {
        super(context);
        init();
    }

    public NoPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // To disable the "Paste" option in the context menu
        setLongClickable(false);
        setTextIsSelectable(false);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Intercept the "Paste" action
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            // Returning true marks the action as handled, so the superclass never inserts
            // clipboard text.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }
}
