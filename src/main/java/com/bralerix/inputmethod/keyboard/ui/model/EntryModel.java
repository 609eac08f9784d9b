package com.bralerix.inputmethod.keyboard.ui.model;

/** An entry of the keyboard that opens one of its boards; type names the board. */
public final class EntryModel {
    public final int type;

    public EntryModel(int type) {
        this.type = type;
    }
}
