/*
 * Dispatches a View click to one of nineteen handlers, chosen by the int type that is fixed
 * together with the target at construction. Each branch casts target to the class it expects, so
 * type and target must be paired correctly or the click throws ClassCastException. Some branches
 * forward to static handlers. Others run the hide animation of a material SearchView, hand a
 * finished DIY theme to the next screen through a shared cache, open a store link for a promoted
 * app, report tab clicks, or close pages and dialogs. Several branches send tracking events before
 * acting.
 */
package com.applovin.impl.a.a;

import android.animation.AnimatorSet;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import entry.EntryPoints;
import entry.TrackSpecAction;

import app.ui.binding.PreviewTabsBinding;

import com.applovin.impl.mediation.debugger.ui.a.e_2;
import com.facebook.appevents.AppScreens;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.RunnableClickTarget;
import com.google.android.material.search.SearchView;
import com.google.android.material.search.i_2;
import com.google.android.material.search.k_2;
import com.google.android.material.search.l_2;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.quaberia.diy.theme.complete.DiyThemeCompleteActivity;
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme;
import com.quaberia.diy.theme.create.CreateThemeActivity;
import com.bralerix.zallerio.ZalleRioLetterActivity;
import com.bralerix.plugin.track.TrackSpec;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;
import com.bralerix.ui.dialog.appexchange.AppContent;
import com.bralerix.ui.push.PushActivity;

import actions.ActionDialog;
import analytics.Analytics;
import appexchange.AppExchangeDialog;
import wallpaper2.ObjectCache;
import diycreate.DiyThemeCompleteViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import tracking.BannerUtils;
import app.home.HomeFragment;
import app.home.KeyboardHomeFragment;
import listdialog.ListDialog;
import pageexit.LetterCloseHandler;
import viewholder.PreviewViewHolder;
import setup.SetupStepFragment;
import track.EventTracker;
import track.TrackEvents;
import track.TrackUtils;
import tracking.TrackerHelper;
import wallpaper.detail.WallpaperDetailPreviewFragment;

/**
 * Click listener that runs one of several handlers, chosen by {@code type}, on {@code target}.
 */
public final class b_2 implements View.OnClickListener {
    /**
     * Picks the switch branch for every click on this instance. Values outside 0 to 17 run the
     * default branch.
     */
    public final /* synthetic */ int type;
    /**
     * The object the branch acts on. Case 10 also accepts null, and no other branch does.
     */
    public final Object target;

    /**
     * Argument order is target first, branch number second.
     */
    public /* synthetic */ b_2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The first three branches hand the target and the clicked view to static
                // handlers.
                a_2.e((a_2) this.target, view);
                return;
            case 1:
                e_2.b((e_2) this.target, view);
                return;
            case 2:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.d((com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.target, view);
                return;
            case 3:
                // The player's full-screen toggle, which ExoPlayer keeps private: a click on its
                // full-screen button runs it.
                ((StyledPlayerControlView) this.target).findViewById(com.google.android.exoplayer2.ui.R.id.exo_fullscreen).performClick();
                return;
            case 4:
                // Hands the target and the clicked view to a static click method.
                RunnableClickTarget.click((RunnableClickTarget) this.target, view);
                return;
            case 5:
                SearchView searchView = (SearchView) this.target;
                // The hide runs only when state y is neither HIDDEN nor HIDING, so repeated clicks
                // during or after hiding start no second animation.
                if (!searchView.y.equals(SearchView.b_2.HIDDEN) && !searchView.y.equals(SearchView.b_2.HIDING)) {
                    l_2 animationHelper = searchView.o;
                    // Field m of the helper chooses between two hide animations: c(false) with an
                    // i_2 listener when m is non-null, or g(false) with a k_2 listener when it is
                    // null. In both paths a.b() is called first, but only if a.c() returns true.
                    if (animationHelper.m != null) {
                        if (animationHelper.a.c()) {
                            animationHelper.a.b();
                        }
                        AnimatorSet animatorSet = animationHelper.c(false);
                        animatorSet.addListener(new i_2(animationHelper));
                        animatorSet.start();
                    } else {
                        if (animationHelper.a.c()) {
                            animationHelper.a.b();
                        }
                        AnimatorSet animatorSet2 = animationHelper.g(false);
                        animatorSet2.addListener(new k_2(animationHelper));
                        animatorSet2.start();
                    }
                    // Accessibility modality is turned off as soon as the animation starts, not
                    // when it ends.
                    searchView.setModalForAccessibility(false);
                    return;
                }
                return;
            case 6:
                CreateThemeActivity createThemeActivity = (CreateThemeActivity) this.target;
                CreateThemeActivity.Companion intentFactory = CreateThemeActivity.Companion;
                // Copies the current custom theme, the track, both bitmaps and lockGroup into
                // completeTheme, so the object handed on reflects the state at the moment of the
                // click. The track comes from the activity's trackSpec, not from the view model.
                DiyThemeCompleteViewModel viewModel = createThemeActivity.getViewModel();
                TrackSpec trackSpec = createThemeActivity.trackSpec;
                viewModel.completeTheme.setTheme(viewModel.customTheme);
                viewModel.completeTheme.setTrack(trackSpec);
                viewModel.completeTheme.setImageBitmap(viewModel.imageBitmap);
                viewModel.completeTheme.setAdjustImageBitmap(viewModel.adjustImageBitmap);
                viewModel.completeTheme.setLockGroup(viewModel.lockGroup);
                DiyCompleteTheme diyCompleteTheme = viewModel.completeTheme;
                // The intent carries no extras. The theme is passed through ObjectCache under
                // "key_custom_theme" and is put there before the intent goes to AppScreens.start.
                Intent intent = new Intent(createThemeActivity, DiyThemeCompleteActivity.class);
                ObjectCache objectCache = ObjectCache.INSTANCE;
                ObjectCache.objects.put("key_custom_theme", diyCompleteTheme);
                AppScreens.start(createThemeActivity, intent);
                EntryPoints entryPoints = EntryPoints.INSTANCE;
                // The event is sent with EntryPoints' current track, which may differ from the
                // trackSpec stored in the theme above.
                TrackSpec currentTrack = entryPoints.currentTrack();
                entryPoints.sendEvent(currentTrack, new TrackSpecAction(currentTrack));
                return;
            case 7:
                ZalleRioLetterActivity zalleRioLetterActivity = (ZalleRioLetterActivity) this.target;
                int defaultValue = ZalleRioLetterActivity.DEFAULT_VALUE;
                // Tracking happens before the close handler and finish(). Its parameters are built
                // from the activity's source and the view model's resource.
                EventTracker.logEvent(1, "letter_detail_page", "close_click", TrackUtils.buildParams(BannerUtils.createTrackSpec(zalleRioLetterActivity.source, zalleRioLetterActivity.getViewModel().getResource())));
                LetterCloseHandler.INSTANCE.onClose(zalleRioLetterActivity);
                zalleRioLetterActivity.finish();
                return;
            case 8:
                LanguageChooserActivity.LanguageViewHolder languageViewHolder = (LanguageChooserActivity.LanguageViewHolder) this.target;
                int itemType = LanguageChooserActivity.LanguageAdapter.ITEM_TYPE;
                // Passes the row click on to the row's select view, so a tap anywhere on the row
                // acts like a tap on the selector.
                languageViewHolder.selectView.performClick();
                return;
            case 9:
                WallpaperDetailNewActivity wallpaperDetailActivity = (WallpaperDetailNewActivity) this.target;
                WallpaperDetailNewActivity.Companion wallpaperCompanion = WallpaperDetailNewActivity.Companion;
                wallpaperDetailActivity.finish();
                return;
            case 10:
                Function0 function0 = (Function0) this.target;
                int viewType = ListDialog.ItemHolder.VIEW_TYPE;
                // A null target is allowed here and makes the click do nothing.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 11:
                AppExchangeDialog appExchangeDialog = (AppExchangeDialog) this.target;
                AppExchangeDialog.Companion exchangeCompanion = AppExchangeDialog.Companion;
                // The click is tracked before the activity check, so the event is sent even when
                // the dialog is detached and no intent follows.
                TrackEvents.send("app_exchange", "get_click", appExchangeDialog.trackExtra());
                Context activity = appExchangeDialog.getActivity();
                if (activity != null) {
                    AppContent appContent = appExchangeDialog.getAppContent();
                    // A missing app content or URL becomes an empty string, so Uri.parse is never
                    // given null.
                    String gpUrl = appContent != null ? appContent.getGpUrl() : null;
                    if (gpUrl == null) {
                        gpUrl = "";
                    }
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse(gpUrl));
                    // The intent is limited to one package. When no activity in that package can
                    // handle it, startActivity throws ActivityNotFoundException, which is caught
                    // and dropped, so the click then has no visible effect.
                    intent2.setPackage("com.android.vending");
                    try {
                        activity.startActivity(intent2);
                    } catch (ActivityNotFoundException unused) {
                    }
                }
                return;
            case 12:
                SetupStepFragment setupStepFragment = (SetupStepFragment) this.target;
                SetupStepFragment.Companion companion = SetupStepFragment.Companion;
                // Dismisses at any step and leaves resultCode unset, unlike the step-2 check in
                // d_2.
                setupStepFragment.dismiss();
                return;
            case 13:
                HomeFragment homeFragment = (HomeFragment) this.target;
                HomeFragment.Companion companion2 = HomeFragment.Companion;
                // The tab label is read from the clicked view, so the listener must sit on a tab
                // view that holds tv_tab_content. If that child is missing or is not a TextView,
                // nothing is reported. Example: a tab labelled Popular sends tab=Popular under
                // keyboard_page / tab_click.
                View findViewById = view.findViewById(R.id.tv_tab_content);
                if (findViewById instanceof TextView) {
                    TrackerHelper.TrackParams trackParams = new TrackerHelper.TrackParams();
                    trackParams.put("tab", ((TextView) findViewById).getText().toString());
                    // requireContext throws if the fragment is detached when the click arrives.
                    Analytics.report(homeFragment.requireContext().getApplicationContext(), "keyboard_page", "tab_click", trackParams);
                    return;
                }
                return;
            case 14:
                KeyboardHomeFragment keyboardHomeFragment = (KeyboardHomeFragment) this.target;
                KeyboardHomeFragment.Companion companion3 = KeyboardHomeFragment.Companion;
                View findViewById2 = view.findViewById(R.id.tv_tab_content);
                // Same tab report as case 13, but the collapse check below runs whether or not a
                // report was sent.
                if (findViewById2 instanceof TextView) {
                    TrackerHelper.TrackParams trackParams2 = new TrackerHelper.TrackParams();
                    trackParams2.put("tab", ((TextView) findViewById2).getText().toString());
                    Analytics.report(keyboardHomeFragment.requireContext().getApplicationContext(), "keyboard_page", "tab_click", trackParams2);
                }
                // Unlike case 13, this branch also collapses the app bar (animated) when
                // savedPosition differs from the bar's total scroll range. When they are equal, the
                // click ends after tracking.
                if (keyboardHomeFragment.savedPosition != ((PreviewTabsBinding) keyboardHomeFragment.binding).appBar.getTotalScrollRange()) {
                    ((PreviewTabsBinding) keyboardHomeFragment.binding).appBar.setExpanded(false, true);
                    return;
                }
                return;
            case 15:
                PushActivity pushActivity = (PushActivity) this.target;
                int defaultSource = PushActivity.DEFAULT_SOURCE;
                pushActivity.onCloseClicked();
                return;
            case 16:
                ActionDialog actionDialog = (ActionDialog) this.target;
                ActionDialog.Companion dialogCompanion = ActionDialog.Companion;
                actionDialog.performAction();
                return;
            case 17:
                Function1 function1 = (Function1) this.target;
                PreviewViewHolder.Companion factory = PreviewViewHolder.Companion;
                // Always passes TRUE. Unlike case 10, a null target throws NullPointerException
                // here.
                function1.invoke(Boolean.TRUE);
                return;
            default:
                WallpaperDetailPreviewFragment wallpaperDetailPreviewFragment = (WallpaperDetailPreviewFragment) this.target;
                WallpaperDetailPreviewFragment.Companion companion4 = WallpaperDetailPreviewFragment.Companion;
                // The set-as dialog opens only once the preview view model holds a wallpaper.
                // Before that, the click is ignored.
                if (wallpaperDetailPreviewFragment.getPreviewViewModel().wallpaper != null) {
                    wallpaperDetailPreviewFragment.showSetAsDialog();
                    return;
                }
                return;
        }
    }
}
