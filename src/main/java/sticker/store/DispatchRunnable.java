/*
 * A single Runnable type that carries one of several deferred actions, picked by taskId and run
 * against target, which run casts to the type that id expects. Ids 0 to 6 reload the sticker store
 * list, load a page, animate the download sweep view, load more recommendations, focus the try-out
 * input, and run pending ad-slot or ad-queue work. Any other id runs target as a DeferredTask. If
 * target does not match its id, a ClassCastException is thrown when run executes, not when the
 * runnable is built.
 */
package sticker.store;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;

import app.ui.binding.ActivityThemeDownloadBinding;
import binding.ActivityTryoutKeyboardBinding;

import com.bralerix.data.model.LoadingViewItem;
import com.bralerix.ui.themes.download.ThemeDownloadActivity;
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import app.wallpaper.result.DeferredTask;
import ads.AdQueueActions;
import ads.AdQueueController;
import ads.AdSlotActions;
import ads.AdSlotController;
import common.KeyboardUtils;
import common.HomeEntryType;
import britenix.BritenixType;
import page.PageLoader;
import recommend.RecommendAdapter;
import shared.PendingExtras;
import tryout.TryoutViewModel;

public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run; any value outside 0 to 6 goes to the default branch.
     */
    public final int taskId;
    public final Object target;

    // Runs the task selected by taskId against target.
    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                StickerStoreFragment fragment = (StickerStoreFragment) target;
                HomeEntryType entryType = HomeEntryType.SWITCH_TAB;
                // Arguments are created if missing, so the entry type is stored before reloadList
                // is called.
                if (fragment.getArguments() == null) {
                    fragment.setArguments(new Bundle());
                }
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    arguments.putSerializable("extra_home_list_entry_type", entryType);
                }
                fragment.reloadList();
                return;
            }
            case 1:
                ((PageLoader) target).loadPage();
                return;
            case 2:
                ActivityThemeDownloadBinding binding =
                        (ActivityThemeDownloadBinding) ((ThemeDownloadActivity) target).getBinding();
                // Does nothing when the activity has no binding yet.
                if (binding != null) {
                    // The sweep starts one sweep-width left of its origin and ends past the
                    // content's right edge. For example, with 1000 px content and a 200 px sweep,
                    // translationX runs from -200 to 1200 over 1300 ms.
                    int translationStart =
                            binding.contentView.getWidth() + binding.sweepView.getWidth();
                    ObjectAnimator animator =
                            ObjectAnimator.ofFloat(binding.sweepView, "translationX", -1 * binding.sweepView.getWidth(), translationStart)
                                    .setDuration(1300);
                    animator.start();
                }
                return;
            case 3: {
                DownloadRecommendFragment fragment = (DownloadRecommendFragment) target;
                RecommendAdapter adapter = fragment.getWallpaperAdapter();
                if (adapter != null) {
                    LoadingViewItem item = null;
                    // Only a trailing loading item is switched to loading, and only if it is not
                    // loading already, so repeated calls notify the adapter once.
                    Object last = kotlin.collections.CollectionsKt.lastOrNull(adapter.items);
                    if (last instanceof LoadingViewItem) {
                        item = (LoadingViewItem) last;
                    }
                    if (item != null && !item.isLoading()) {
                        item.setLoading(true);
                        adapter.notifyItemChanged(kotlin.collections.CollectionsKt.getLastIndex(adapter.items));
                    }
                }
                // loadMore runs even when there is no adapter or no loading item.
                fragment.getViewModel().loadMore();
                return;
            }
            case 4: {
                // The input view is made focusable, then focused and clicked, before the keyboard
                // is shown at the end of this branch.
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                ((ActivityTryoutKeyboardBinding) activity.binding).inputView.setFocusableInTouchMode(true);
                ((ActivityTryoutKeyboardBinding) activity.binding).inputView.requestFocus();
                ((ActivityTryoutKeyboardBinding) activity.binding).inputView.performClick();
                TryoutViewModel viewModel = activity.getViewModel();
                int entryType = activity.entryType;
                Intent intent = activity.getIntent();
                // extrasHandled makes the intent extras apply only once per view model, even if
                // this task runs again.
                if (!viewModel.extrasHandled) {
                    viewModel.extrasHandled = true;
                    BritenixType britenixType;
                    // Only entry types 16, 17 and 18 map to a britenix type. Any other type leaves
                    // PendingExtras unchanged.
                    switch (entryType) {
                        case 16:
                            britenixType = BritenixType.BRITENIX;
                            break;
                        case 17:
                            britenixType = BritenixType.TEXT_ART;
                            break;
                        case 18:
                            britenixType = BritenixType.QUOTE;
                            break;
                        default:
                            britenixType = null;
                            break;
                    }
                    if (britenixType != null) {
                        String groupKey = null;
                        if (intent != null) {
                            groupKey = intent.getStringExtra("extra_britenix_group_key");
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_britenix_type", britenixType.value);
                        // A missing group key, or a null intent, is stored as an empty string.
                        bundle.putString("extra_britenix_group_key", groupKey == null ? "" : groupKey);
                        // Replaces any bundle already held in the static PendingExtras.bundle.
                        PendingExtras.bundle = bundle;
                    }
                }
                KeyboardUtils.showKeyboard(activity, ((ActivityTryoutKeyboardBinding) activity.binding).inputView);
                return;
            }
            case 5:
                AdSlotActions.runPending((AdSlotController) target);
                return;
            case 6:
                AdQueueActions.runPending((AdQueueController) target);
                return;
            default:
                ((DeferredTask) target).run();
                return;
        }
    }

    /**
     * Takes target first and taskId second.
     */
    public DispatchRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }
}
