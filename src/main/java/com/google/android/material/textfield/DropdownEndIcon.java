package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

/** A text field's dropdown: its end icon [endIconView] opens and closes the list of [autoCompleteTextView]. */
public class DropdownEndIcon {
    public View endIconView;
    public AutoCompleteTextView autoCompleteTextView;

    public void showHideDropdown() {
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }
}
