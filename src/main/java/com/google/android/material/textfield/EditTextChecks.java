package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

/** Whether a dropdown field can be typed in. */
public final class EditTextChecks {
    private EditTextChecks() {
    }

    public static boolean isEditable(AutoCompleteTextView textView) {
        return textView.getKeyListener() != null;
    }
}
