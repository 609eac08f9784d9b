package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

/** A text field's dropdown: its end icon [d] opens and closes the list of [h]. */
public class l_2 {
    public View d;
    public AutoCompleteTextView h;

    public void w() {
        if (h.isPopupShowing()) {
            h.dismissDropDown();
        } else {
            h.showDropDown();
        }
    }
}
