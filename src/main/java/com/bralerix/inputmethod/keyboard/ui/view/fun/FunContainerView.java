package com.bralerix.inputmethod.keyboard.ui.view.fun;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;

/** The keyboard's fun panel view; type says which panel it shows. */
public class FunContainerView extends FrameLayout {
    public FunModel.FunType type = FunModel.FunType.FUN_TYPE_EMOJI;

    public FunContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
