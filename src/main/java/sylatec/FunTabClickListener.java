/*
 * Click handler for the fun panel. For emoticon or text-art panels it records an entry source,
 * builds a main-screen intent and starts it through the splash launcher with main and child tab
 * targets, then logs one event. Other panel types do nothing.
 */
package sylatec;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunContainerView;
import com.bralerix.ui.main.MainActivity;

import app.splash.SplashArgs;
import launcher.SplashLauncher;
import com.bralerix.event.app.EventLogger;
import core.AppContextHolder;
import util.AppUtils;

public final class FunTabClickListener implements View.OnClickListener {

    public final FunContainerView container;

    public FunTabClickListener(FunContainerView container) {
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // Uses the app-wide context from AppContextHolder rather than the clicked view's context.
        final Context context = AppContextHolder.getInstance().getContext();
        FunModel.FunType type = container.type;
        // The two branches differ only in the intent's tab argument and child tab (3 for
        // emoticons, 2 for text art) and in their source strings; both log the same event.
        if (type == FunModel.FunType.FUN_TYPE_EMOTICON) {
            // entrySource is a shared static set before the launch, so whatever reads it next sees
            // this panel's value.
            AppUtils.entrySource = "keyboard_textart_add";
            Intent intent = MainActivity.createIntent(context, 3);
            SplashArgs splashArgs = new SplashArgs();
            splashArgs.mainTab = 2;
            splashArgs.childTab = 3;
            splashArgs.source = "sticker_store_textface";
            SplashLauncher.start(intent, splashArgs, false, false);
            EventLogger.logEvent("keyboard_text_face", "to_top", "event", null);
        } else if (type == FunModel.FunType.FUN_TYPE_TEXT_ART) {
            AppUtils.entrySource = "keyboard_newtextart_add";
            Intent intent = MainActivity.createIntent(context, 2);
            SplashArgs splashArgs = new SplashArgs();
            splashArgs.mainTab = 2;
            splashArgs.childTab = 2;
            splashArgs.source = "sticker_store_textart";
            SplashLauncher.start(intent, splashArgs, false, false);
            EventLogger.logEvent("keyboard_text_face", "to_top", "event", null);
        }
    }
}
