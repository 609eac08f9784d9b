package emojipack;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;

/** Handles a change of the keyboard's emoji pack for the fun panel it came from. */
public final class EmojiPackHandler {
    public final FunModel.FunType funType;

    public EmojiPackHandler(FunModel.FunType funType) {
        this.funType = funType;
    }
}
