package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Checks the date typed into a date field: a = the field, b = the format the text must match. The
 * caller shows the error and then calls a() so the user can be told the date is invalid.
 */
public abstract class c {
    public final TextInputLayout a;
    public final DateFormat b;

    public c(TextInputLayout a, DateFormat b) {
        this.a = a;
        this.b = b;
    }

    /** Called after the invalid-format error has been set on the field. */
    public abstract void a();

    /** The text with its spaces made non-breaking, so it is not split across lines. */
    public String c(String text) {
        return text.replace(' ', '\u00a0');
    }
}
