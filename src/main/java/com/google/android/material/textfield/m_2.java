package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

/** Whether a dropdown field can be typed in. */
public final class m_2 {
    private m_2() {
    }

    public static boolean a(AutoCompleteTextView textView) {
        return textView.getKeyListener() != null;
    }
}
