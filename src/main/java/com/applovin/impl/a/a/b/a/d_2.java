/*
 * Turns one View click into a call on a screen, dialog, widget or holder. The constructor fixes an
 * int type and a target object. onClick switches on type, casts target to the class that branch
 * expects and acts on it: finishing or backing out of a screen, dismissing a dialog, showing a
 * dropdown, or calling a static handler. Whoever builds the listener must pair each type with a
 * target of the matching class, because a mismatch only fails with ClassCastException when the
 * view is clicked. No state is kept between clicks.
 */
package com.applovin.impl.a.a.b.a;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import entry.EntryPoints;

import app.home.KeyboardHomeFragment;

import com.google.android.material.textfield.DropdownEndIcon;
import com.bralerix.zallerio.ZalleRioDetailActivity;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.detail.StickerDetailActivity;
import com.bralerix.ui.britenix.detail.BritenixDetailActivity;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.themes.download.recommend.theme.RecommendThemeActivity;
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity;
import com.quaberia.diy.theme.complete.DiyUnlockDialog;
import diy.preview.DiyPreviewFragment;

import diycreate.PreviewCallback;

import kotlin.jvm.functions.Function0;
import guarded.GuardedDialog;
import hint.HintController;
import event.Event;
import pageexit.CoolFontCloseHandler;
import setup.SetupStepFragment;
import stickerexit.StickerCloseHandler;

import java.util.Objects;

/**
 * Click listener that runs one of several handlers, chosen by {@code type}, on {@code target}.
 */
public final class d_2 implements View.OnClickListener {
    /**
     * Picks the switch branch. It is final, so one listener instance runs the same branch on every
     * click; any value outside 0 to 17, negatives included, reaches the default branch.
     */
    public final /* synthetic */ int type;
    /**
     * The object the chosen branch acts on. Its runtime class must be the one that branch casts
     * to.
     */
    public final Object target;

    /**
     * Takes the target first and the branch number second, the reverse of the field order.
     */
    public /* synthetic */ d_2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Hands the target and the clicked view on to a static handler, as the default
                // branch also does.
                c.a((c) this.target, view);
                return;
            case 1:
                // A row of the player's settings popup. Its holder class and the adapters it opens
                // are private to ExoPlayer, so the click goes to the row's own listener, which
                // opens the speed list for row 0, the audio track list for row 1 and otherwise
                // dismisses the popup.
                ((RecyclerView.ViewHolder) this.target).itemView.performClick();
                return;
            case 2:
                ((DropdownEndIcon) this.target).showHideDropdown();
                return;
            case 3:
                DiyUnlockDialog diyUnlockDialog = (DiyUnlockDialog) this.target;
                DiyUnlockDialog.Companion companion = DiyUnlockDialog.Companion;
                // The steps run in a fixed order: the result event is emitted, the unlock event is
                // sent with the view model's mode and selected item, and only then is the dialog
                // dismissed. dismissAllowingStateLoss lets the dismissal go through even after the
                // host has saved its state, where dismiss() would throw.
                diyUnlockDialog.getViewModel().getResultEvent().setValue(kotlin.Unit.INSTANCE);
                EntryPoints.INSTANCE.sendUnlockEvent(diyUnlockDialog.getViewModel().getMode(), diyUnlockDialog.getViewModel().getSelectedItem());
                diyUnlockDialog.dismissAllowingStateLoss();
                return;
            case 4:
                DiyPreviewFragment diyPreviewFragment = (DiyPreviewFragment) this.target;
                DiyPreviewFragment.Companion previewCompanion = DiyPreviewFragment.Companion;
                FragmentActivity activity = diyPreviewFragment.getActivity();
                // Only a host activity that implements PreviewCallback gets the click. If the
                // fragment is detached, getActivity returns null, the instanceof test fails and
                // the click does nothing.
                PreviewCallback previewCallback = activity instanceof PreviewCallback ? (PreviewCallback) activity : null;
                if (previewCallback != null) {
                    previewCallback.onPreviewClick();
                    return;
                }
                return;
            case 5:
                ZalleRioDetailActivity zalleRioDetailActivity = (ZalleRioDetailActivity) this.target;
                ZalleRioDetailActivity.Companion intentFactory = ZalleRioDetailActivity.Companion;
                // The close handler gets the activity before finish() is called.
                CoolFontCloseHandler.INSTANCE.onClose(zalleRioDetailActivity);
                zalleRioDetailActivity.finish();
                return;
            case 6:
                HintController hintController = (HintController) this.target;
                // 8 is View.GONE, so the hint also gives up its layout space. The follow-up
                // runnable is posted to rootView only while pending is true, so it runs after this
                // click handler returns, not inside it.
                hintController.hintView.setVisibility(8);
                if (hintController.pending) {
                    hintController.rootView.post(new androidx.appcompat.widget.c(hintController, 23));
                    return;
                }
                return;
            case 7:
                LanguageChooserActivity languageChooserActivity = (LanguageChooserActivity) this.target;
                int languageIndex = LanguageChooserActivity.DEFAULT_INDEX;
                // The close button goes through onBackPressed, so it behaves exactly like the
                // system back key, including any back handling the activity adds.
                languageChooserActivity.onBackPressed();
                return;
            case 8:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int settingsIndex = SettingsActivity.DEFAULT_INDEX;
                settingsActivity.onBackPressed();
                return;
            case 9:
                StickerDetailActivity stickerDetailActivity = (StickerDetailActivity) this.target;
                int defaultId = StickerDetailActivity.DEFAULT_ID;
                // As in case 5, the close handler runs on the live activity before finish().
                StickerCloseHandler.INSTANCE.onClose(stickerDetailActivity);
                stickerDetailActivity.finish();
                return;
            case 10:
                GuardedDialog guardedDialog = (GuardedDialog) this.target;
                GuardedDialog.Companion guardedCompanion = GuardedDialog.Companion;
                // canDismiss is a static Function0 read on each click. When it is null or returns
                // false the dialog stays open, so this button only dismisses once a callback
                // returning true has been set.
                Function0<Boolean> function0 = GuardedDialog.canDismiss;
                boolean dismissAllowed = false;
                if (function0 != null && function0.invoke().booleanValue()) {
                    dismissAllowed = true;
                }
                if (dismissAllowed) {
                    guardedDialog.dismiss();
                    return;
                }
                return;
            case 11:
                SetupStepFragment setupStepFragment = (SetupStepFragment) this.target;
                SetupStepFragment.Companion companion2 = SetupStepFragment.Companion;
                // Only step 2 responds. resultCode is set to result_step2 before dismiss(), so
                // anything that reads it after dismissal sees the value. On any other step the
                // click does nothing.
                if (setupStepFragment.step == 2) {
                    setupStepFragment.resultCode = "result_step2";
                    setupStepFragment.dismiss();
                    return;
                }
                return;
            case 12:
                SetupStepFragment setupGuideFragment = (SetupStepFragment) this.target;
                SetupStepFragment.Companion companion5 = SetupStepFragment.Companion;
                // Same rule as case 11: only step 2 sets result_step2 and dismisses.
                if (setupGuideFragment.step == 2) {
                    setupGuideFragment.resultCode = "result_step2";
                    setupGuideFragment.dismiss();
                    return;
                }
                return;
            case 13:
                BritenixDetailActivity britenixDetailActivity = (BritenixDetailActivity) this.target;
                int emptyCode = BritenixDetailActivity.EMPTY_CODE;
                // All of the work is left to the view model's handleAction.
                britenixDetailActivity.getViewModel().handleAction();
                return;
            case 14:
                KeyboardHomeFragment keyboardHomeFragment = (KeyboardHomeFragment) this.target;
                KeyboardHomeFragment.Companion companion3 = KeyboardHomeFragment.Companion;
                AppSettingsActivity.Companion appSettingsCompanion = AppSettingsActivity.Companion;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch must only run while the fragment is attached.
                FragmentActivity requireActivity = keyboardHomeFragment.requireActivity();
                appSettingsCompanion.start(requireActivity);
                return;
            case 15:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                ThemeDetailActivity.Companion themeDetailIntentFactory = ThemeDetailActivity.Companion;
                // shouldShowExitDialog decides whether the page finishes now or asks first through
                // the exit dialog.
                if (themeDetailActivity.shouldShowExitDialog()) {
                    themeDetailActivity.showExitDialog();
                    return;
                } else {
                    themeDetailActivity.finish();
                    return;
                }
            case 16:
                RecommendThemeActivity recommendThemeActivity = (RecommendThemeActivity) this.target;
                RecommendThemeActivity.Companion recommendCompanion = RecommendThemeActivity.Companion;
                recommendThemeActivity.finish();
                return;
            case 17:
                RalveTraDetailActivity ralveTraDetailActivity = (RalveTraDetailActivity) this.target;
                RalveTraDetailActivity.Companion companion4 = RalveTraDetailActivity.Companion;
                // Back in two stages: a visible detail fragment is hidden first, and only a click
                // made while it is hidden calls finishPage(true).
                if (ralveTraDetailActivity.detailFragment.isVisible()) {
                    ralveTraDetailActivity.detailFragment.hide();
                    return;
                } else {
                    ralveTraDetailActivity.finishPage(true);
                    return;
                }
            default:
                // Reached for every type outside 0 to 17. The target must then be a
                // com.vungle.ads.b_2.
                com.vungle.ads.b_2.f((com.vungle.ads.b_2) this.target, view);
                return;
        }
    }
}
