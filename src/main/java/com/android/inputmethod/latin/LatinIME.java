package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.View;

/**
 * The app's keyboard service. The keyboard's menus and dialogs reach the running service through
 * {@link #instance} (also {@link #sInstance}), set while it is created.
 */
public class LatinIME extends InputMethodService {
    public static LatinIME instance;
    public static LatinIME sInstance;

    public final LayoutController layoutController = new LayoutController(this);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sInstance = this;
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
            sInstance = null;
        }
        super.onDestroy();
    }

    /** Rebuilds the keyboard's view after its layout, theme or size has changed. */
    public static final class LayoutController {
        private final LatinIME service;

        LayoutController(LatinIME service) {
            this.service = service;
        }

        public void refresh() {
            View inputView = service.onCreateInputView();
            if (inputView != null) {
                service.setInputView(inputView);
            }
        }
    }
}
