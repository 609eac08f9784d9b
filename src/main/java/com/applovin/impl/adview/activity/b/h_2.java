/*
 * Routes a view click to one of eighteen actions chosen by the action id given to the constructor:
 * ids 0 to 16 each have a case, and every other id runs the wallpaper preview branch. The single
 * target object is cast to the type that case expects, so a mismatched id and target fails with a
 * ClassCastException at click time. Most cases first run Kotlin's null check on the target. The
 * cases then call its methods, open a screen or dialog, finish or dismiss it, and some report
 * analytics events.
 */
package com.applovin.impl.adview.activity.b;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.quaberia.diy.theme.crop.ImageCropActivity;
import com.bralerix.zallerio.ZalleRioLetterActivity;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.plugin.track.TrackSpec;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.MyDownloadsActivity;
import com.bralerix.ui.PartnerWebPageActivity;
import com.bralerix.ui.detail.StickerDetailActivity;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.britenix.detail.BritenixDetailActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.puzzle.result.PuzzleWallpaperResultActivity;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.themes.download.ThemeDownloadActivity;

import analytics.Analytics;
import boardtype.BoardType;
import kotlin.jvm.internal.Intrinsics;
import clipboard.ClipboardPanel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import core.AppContextHolder;
import crop.ImageCropViewModel;
import crop.SaveCroppedBitmapTask;
import databinding.ActivityImageCropBinding;
import base.BaseDialogFragment;
import exit.ExitPopFragment;
import menu.ThemeManageEntry;
import board.ThemeListFragment;
import wallpaper.detail.WallpaperDetailPreviewFragment;
import ui.puzzle.set.PuzzleSetWallpaperDialog;
import setup.SetupStepFragment;
import actionstate.ActionStatus;
import sticker.store.StickerStoreFragment;
import track.EventTracker;
import common.HomeEntryType;
import track.TrackUtils;
import tracking.BannerUtils;
import unlock.sheet.UnlockSheetFragment;

import java.util.Objects;

public final class h_2 implements View.OnClickListener {
    /**
     * Selects the case in onClick; the target must be the type that case casts to.
     */
    public final int actionId;
    public final Object target;

    public h_2(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Ids 0 and 1 pass the target and the view to static methods of the target's class
                // and do nothing more here.
                FullscreenAdPresenter.onCloseClick((FullscreenAdPresenter) this.target, view);
                return;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.b((com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.target, view);
                return;
            case 2:
                ImageCropActivity imageCropActivity = (ImageCropActivity) this.target;
                ImageCropActivity.Companion companion = ImageCropActivity.Companion;
                // Kotlin's null check throws at once if the target is null, before any state is
                // read.
                Intrinsics.checkNotNullParameter(imageCropActivity, "this$0");
                Bitmap bitmap = imageCropActivity.getBinding().cropView.getCroppedBitmap();
                ImageCropViewModel viewModel = imageCropActivity.getViewModel();
                Context applicationContext = imageCropActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                Objects.requireNonNull(viewModel);
                // A null cropped bitmap posts null to the crop result straight away; otherwise
                // saving runs in a coroutine on the view model's scope, given the application
                // context rather than the activity.
                if (bitmap == null) {
                    viewModel.cropResult.setValue(null);
                    return;
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveCroppedBitmapTask(viewModel, applicationContext, bitmap));
                    return;
                }
            case 3:
                ZalleRioLetterActivity zalleRioLetterActivity = (ZalleRioLetterActivity) this.target;
                int defaultValue = ZalleRioLetterActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zalleRioLetterActivity, "this$0");
                ActionStatus actionStatus = (ActionStatus) zalleRioLetterActivity.getViewModel().getStatus().getValue();
                // A missing status is treated as APPLY, so the ordinal switch below always has a
                // value to test.
                if (actionStatus == null) {
                    actionStatus = ActionStatus.APPLY;
                }
                // Ordinal 0 opens the unlock sheet in mode 0 and logs unlock_click. Ordinal 2
                // opens it in mode 1, tells the view model the sheet was shown and logs unlock.
                // Ordinal 3 does nothing, and any other ordinal applies the letter.
                int ordinal = actionStatus.ordinal();
                if (ordinal == 0) {
                    TrackSpec trackSpec = BannerUtils.createTrackSpec(zalleRioLetterActivity.source, zalleRioLetterActivity.getViewModel().getResource());
                    UnlockSheetFragment.Companion factory = UnlockSheetFragment.Companion;
                    // Mode and track spec are set on the shared companion before newInstance is
                    // called, so both values are in place when the sheet is built.
                    factory.setMode(0);
                    factory.setTrackSpec(trackSpec);
                    BaseDialogFragment newInstance = factory.newInstance(zalleRioLetterActivity);
                    FragmentManager supportFragmentManager = zalleRioLetterActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    newInstance.showSafely(supportFragmentManager, "UnlockSheetFragment");
                    // The event gets its own track spec, built from the same source and resource
                    // as the one given to the sheet.
                    EventTracker.track(1, "letter_detail_page", "unlock_click", TrackUtils.buildExtra(BannerUtils.createTrackSpec(zalleRioLetterActivity.source, zalleRioLetterActivity.getViewModel().getResource())));
                    return;
                } else if (ordinal == 2) {
                    TrackSpec unlockTrackSpec = BannerUtils.createTrackSpec(zalleRioLetterActivity.source, zalleRioLetterActivity.getViewModel().getResource());
                    UnlockSheetFragment.Companion factory2 = UnlockSheetFragment.Companion;
                    factory2.setMode(1);
                    factory2.setTrackSpec(unlockTrackSpec);
                    BaseDialogFragment newInstance2 = factory2.newInstance(zalleRioLetterActivity);
                    FragmentManager supportFragmentManager2 = zalleRioLetterActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                    newInstance2.showSafely(supportFragmentManager2, "UnlockSheetFragment");
                    zalleRioLetterActivity.getViewModel().onUnlockSheetShown();
                    EventTracker.track(1, "letter_detail_page", "unlock", TrackUtils.buildExtra(BannerUtils.createTrackSpec(zalleRioLetterActivity.source, zalleRioLetterActivity.getViewModel().getResource())));
                    return;
                } else if (ordinal != 3) {
                    // onApply receives the activity, the clicked view and 0.
                    zalleRioLetterActivity.onApply(zalleRioLetterActivity, view, 0);
                    return;
                }
                return;
            case 4:
                ThemeManageEntry themeManageEntry = (ThemeManageEntry) this.target;
                Objects.requireNonNull(themeManageEntry);
                // Hides the keyboard window and switches the board to the theme list before the
                // downloads screen is opened.
                LatinIME.sInstance.hideWindow();
                ThemeListFragment.switchTo(BoardType.BOARD_THEME);
                Context context = view.getContext();
                int defaultIndex = MyDownloadsActivity.DEFAULT_INDEX;
                Intent intent = new Intent(context, MyDownloadsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(335544320);
                // The downloads intent is wrapped through the entry activity using the application
                // context, then started from the clicked view's context.
                context.startActivity(EntryActivity.wrapIntent(context.getApplicationContext(), intent));
                String value = "click";
                String action = "theme_manage";
                String category = themeManageEntry.source;
                // The reported event depends on the entry source: from toolbar it reports
                // (toolbar, theme_manage, click); from any other source it reports
                // (keyboard_theme_manage, click, click).
                if (!"toolbar".equals(category)) {
                    category = "keyboard_theme_manage";
                    action = value;
                }
                com.bralerix.event.app.AppEventReporter.report(category, action, value, null);
                return;
            case 5:
                ClipboardPanel clipboardPanel = (ClipboardPanel) this.target;
                PopupWindow popupWindow = clipboardPanel.clearConfirmPopup;
                // The confirmation popup is built only when none is showing and an input view
                // exists; the delete_all event below is still reported on every click.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    View anchorView = ThemeListFragment.getInputView();
                    if (anchorView != null) {
                        // The popup reuses the permission request layout, and its title, message,
                        // button texts and accent colours are set to the clear-clipboard wording.
                        View popupView = View.inflate(AppContextHolder.getInstance().getContext(), R.layout.view_popup_permission_request, null);
                        TextView contentView = (TextView) popupView.findViewById(com.applovin.sdk.R.id.content);
                        TextView positiveButton = (TextView) popupView.findViewById(R.id.positive_button);
                        TextView negativeButton = (TextView) popupView.findViewById(R.id.negative_button);
                        TextView titleView = (TextView) popupView.findViewById(androidx.media.R.id.title);
                        positiveButton.setTextColor(LatinIME.sInstance.getResources().getColor(R.color.accent_color));
                        negativeButton.setTextColor(LatinIME.sInstance.getResources().getColor(R.color.accent_color));
                        positiveButton.setAllCaps(false);
                        negativeButton.setAllCaps(false);
                        titleView.setText(R.string.clear_all);
                        contentView.setText(R.string.confirm_clear_clipboard);
                        positiveButton.setText(R.string.dialog_yes);
                        negativeButton.setText(R.string.dialog_cancel);
                        // Both buttons get listeners bound to the same clipboard panel, each
                        // created with action id 5 of its own listener class.
                        positiveButton.setOnClickListener(new com.google.android.exoplayer2.ui.FontSoundClipboardClickListener(clipboardPanel, 5));
                        negativeButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.d_2(clipboardPanel, 5));
                        (clipboardPanel.clearConfirmPopup = new PopupWindow(popupView, -1, anchorView.getHeight())).setInputMethodMode(2);
                        // The popup covers the anchor view at its position in the window.
                        int[] location = new int[2];
                        anchorView.getLocationInWindow(location);
                        // Gravity 0 places the popup at the raw window coordinates taken from the
                        // anchor.
                        clipboardPanel.clearConfirmPopup.showAtLocation(anchorView, 0, location[0], location[1]);
                    }
                }
                AppContextHolder.getInstance().getContext();
                com.bralerix.event.app.AppEventReporter.reportWithValue("copy_paste_tip", "delete_all", "click", null, null);
                return;
            case 6:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.target;
                int defaultMode = DiyThemeSaveActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(diyThemeSaveActivity, "this$0");
                // The save itself is handled by the activity's own click handler.
                diyThemeSaveActivity.onSaveClick();
                return;
            case 7:
                PartnerWebPageActivity partnerWebPageActivity = (PartnerWebPageActivity) this.target;
                PartnerWebPageActivity.Companion partnerCompanion = PartnerWebPageActivity.Companion;
                Intrinsics.checkNotNullParameter(partnerWebPageActivity, "this$0");
                // While the timer is running the user is asked before leaving; otherwise the page
                // closes at once.
                if (partnerWebPageActivity.getTimeManager().isRunning()) {
                    partnerWebPageActivity.showExitDialog();
                    return;
                } else {
                    partnerWebPageActivity.finish();
                    return;
                }
            case 8:
                StickerDetailActivity stickerDetailActivity = (StickerDetailActivity) this.target;
                int defaultId = StickerDetailActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(stickerDetailActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Kotlin's check on the view runs before the activity handles the click, so a null
                // view throws here.
                stickerDetailActivity.onViewClick(view);
                return;
            case 9:
                Fragment exitPopFragment = (ExitPopFragment) this.target;
                int exitDefaultValue = ExitPopFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(exitPopFragment, "this$0");
                // The host activity is finished before the event is logged; the fragment's
                // contexts are still read afterwards to build the event.
                exitPopFragment.requireActivity().finish();
                Context exitContext = exitPopFragment.getContext();
                Context requireContext = exitPopFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Analytics.logEvent(exitContext, "exit_pop", "yes_click", TrackUtils.buildContextExtra(requireContext));
                return;
            case 10:
                SetupStepFragment setupStepDialog = (SetupStepFragment) this.target;
                SetupStepFragment.Companion setupStepCompanion = SetupStepFragment.Companion;
                Intrinsics.checkNotNullParameter(setupStepDialog, "this$0");
                // Only step 2 records result_step2 and dismisses; clicks on any other step do
                // nothing.
                if (setupStepDialog.step == 2) {
                    setupStepDialog.resultCode = "result_step2";
                    setupStepDialog.dismiss();
                }
                return;
            case 11:
                BaseDialogFragment setupStepFragment = (SetupStepFragment) this.target;
                SetupStepFragment.Companion setupFragmentCompanion = SetupStepFragment.Companion;
                Intrinsics.checkNotNullParameter(setupStepFragment, "this$0");
                // Dismisses without setting a result code, unlike the step 2 branch above.
                setupStepFragment.dismiss();
                return;
            case 12:
                Fragment stickerStoreFragment = (StickerStoreFragment) this.target;
                StickerStoreFragment.Companion storeCompanion = StickerStoreFragment.Companion;
                Intrinsics.checkNotNullParameter(stickerStoreFragment, "this$0");
                AppSettingsActivity.Companion settingsCompanion = AppSettingsActivity.Companion;
                FragmentActivity requireActivity = stickerStoreFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Opens the settings screen from the fragment's host activity; requireActivity
                // throws if the fragment is not attached.
                settingsCompanion.start(requireActivity);
                return;
            case 13:
                BritenixDetailActivity britenixDetailActivity = (BritenixDetailActivity) this.target;
                int emptyCode = BritenixDetailActivity.EMPTY_CODE;
                Intrinsics.checkNotNullParameter(britenixDetailActivity, "this$0");
                britenixDetailActivity.finish();
                return;
            case 14:
                PuzzleWallpaperResultActivity puzzleWallpaperResultActivity = (PuzzleWallpaperResultActivity) this.target;
                int resultDefaultIndex = PuzzleWallpaperResultActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(puzzleWallpaperResultActivity, "this$0");
                Uri wallpaperUri = puzzleWallpaperResultActivity.resultUri;
                // The set-wallpaper dialog needs the result uri, so when it is null only the
                // apply_click event is sent.
                if (wallpaperUri != null) {
                    PuzzleSetWallpaperDialog.Companion dialogCompanion = PuzzleSetWallpaperDialog.Companion;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_wallpaper_uri", wallpaperUri);
                    PuzzleSetWallpaperDialog setWallpaperDialog = new PuzzleSetWallpaperDialog();
                    setWallpaperDialog.setArguments(bundle);
                    FragmentManager wallpaperFragmentManager = puzzleWallpaperResultActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(wallpaperFragmentManager, "supportFragmentManager");
                    setWallpaperDialog.showSafely(wallpaperFragmentManager, "SetWallpaper");
                }
                TrackSpec puzzleTrackSpec = puzzleWallpaperResultActivity.trackSpec;
                // Throws if the activity's track spec is null, so the event is never sent without
                // one.
                Intrinsics.checkNotNullParameter(puzzleTrackSpec, "trackSpec");
                EventTracker.track(1, "puzzle_unlock_page", "apply_click", TrackUtils.buildExtra(puzzleTrackSpec));
                return;
            case 15:
                ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) this.target;
                int downloadDefaultIndex = ThemeDownloadActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(themeDownloadActivity, "this$0");
                // Ids 13 and 15 only finish their activity, with nothing logged.
                themeDownloadActivity.finish();
                return;
            case 16:
                UnlockSheetFragment unlockSheetFragment = (UnlockSheetFragment) this.target;
                UnlockSheetFragment.Companion unlockFactory = UnlockSheetFragment.Companion;
                Intrinsics.checkNotNullParameter(unlockSheetFragment, "this$0");
                // The unlock itself is left to the sheet's own ad-unlock handler.
                unlockSheetFragment.onClickUnlockAd();
                return;
            default:
                WallpaperDetailPreviewFragment wallpaperDetailPreviewFragment = (WallpaperDetailPreviewFragment) this.target;
                WallpaperDetailPreviewFragment.Companion previewCompanion = WallpaperDetailPreviewFragment.Companion;
                Intrinsics.checkNotNullParameter(wallpaperDetailPreviewFragment, "this$0");
                FragmentActivity activity = wallpaperDetailPreviewFragment.getActivity();
                // Without a host activity the click does nothing, not even the tracking call.
                if (activity != null) {
                    Wallpaper wallpaper = wallpaperDetailPreviewFragment.getPreviewViewModel().wallpaper;
                    // Home tab index for each wallpaper type, 6 for type 0 and unknown types.
                    int tabIndex = 6;
                    // A null wallpaper counts as type 0. Types 1 to 4 map to tabs 7 to 10, e.g.
                    // type 3 gives tab 9; type 0 and any other type keep 6.
                    int type = wallpaper != null ? wallpaper.getType() : 0;
                    if (type != 0) {
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    if (type == 4) {
                                        tabIndex = 10;
                                    }
                                } else {
                                    tabIndex = 9;
                                }
                            } else {
                                tabIndex = 8;
                            }
                        } else {
                            tabIndex = 7;
                        }
                    }
                    // Opens the main screen with 1 and the chosen tab index, marked with the
                    // jump-tag entry type. It then finishes the host activity and tracks the click
                    // with the fragment's arguments.
                    Intent mainIntent = MainActivity.Companion.getIntentBuilder().createIntent(activity, 1, tabIndex);
                    mainIntent.putExtra("extra_home_list_entry_type", HomeEntryType.JUMP_TAG);
                    com.facebook.appevents.AppScreens.start(activity, mainIntent);
                    wallpaperDetailPreviewFragment.finishHostActivity(true);
                    wallpaperDetailPreviewFragment.getPreviewViewModel().trackClick(wallpaperDetailPreviewFragment.getArguments(), "click");
                    return;
                }
                return;
        }
    }
}
