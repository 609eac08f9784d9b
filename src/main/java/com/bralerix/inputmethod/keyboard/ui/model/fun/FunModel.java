package com.bralerix.inputmethod.keyboard.ui.model.fun;

/** The keyboard's fun panel: emoji, text faces (emoticons) and text art. */
public final class FunModel {
    private FunModel() {
    }

    /** Which of the fun panels is shown. */
    public enum FunType {
        FUN_TYPE_EMOJI, FUN_TYPE_EMOTICON, FUN_TYPE_TEXT_ART
    }
}
