/*
 * Handles a click in one of two ways, chosen by the constructor's action id. Id 0 casts the three
 * stored objects and passes them with the view to d_2.v. Any other id treats them as a button
 * effect controller, an item and a view holder. In that case, items with status 100 are ignored
 * and status 0 applies the effect at once. Other statuses apply a local copy, start a zip download
 * whose callback is registered with the download manager, or ask for storage permission first.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.applovin.impl.sdk.n_2;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.event.app.AppEventReporter;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;

import base.BindingActivity;
import core.AppContextHolder;
import download.EffectDownloadManager;
import effect.ButtonEffectController;
import effect.DownloadCallback;
import effect.PermissionRationaleListener;
import holder.ButtonEffectViewHolder;
import permission.PermissionUtils;
import transfer.DownloadTask;
import transfer.Downloader;

import java.io.File;
import java.util.Objects;

public final class ButtonEffectClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; the three Object fields are cast to different types for each
     * branch, so they must be passed in the order that branch expects.
     */
    public final int actionId;
    public final Object target;
    public final Object item;
    public final Object extra;

    public ButtonEffectClickListener(Object target, Object item, Object extra, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        if (this.actionId == 0) {
            d_2.v((d_2) this.target, (Activity) this.item, (n_2) this.extra, view);
            return;
        }
        ButtonEffectController controller = (ButtonEffectController) this.target;
        ButtonEffectItem buttonEffectItem = (ButtonEffectItem) this.item;
        ButtonEffectViewHolder viewHolder = (ButtonEffectViewHolder) this.extra;
        Objects.requireNonNull(controller);
        // Status 100 returns before the controller's selection is touched, so the previous
        // selection stays in place.
        if (buttonEffectItem.status == 100) {
            return;
        }
        // The selection is stored before any further branch, so it is set even when the click ends
        // in a permission rationale or request rather than an apply.
        controller.selectedItem = buttonEffectItem;
        controller.selectedHolder = viewHolder;
        if (buttonEffectItem.status == 0) {
            controller.applyEffect(buttonEffectItem);
        } else {
            // Any status other than 0 and 100 reaches here; the click is reported with the item id
            // as a string, e.g. id 42 gives button_effect_id "42".
            int id = buttonEffectItem.id;
            String tag = AppEventReporter.logTag;
            AppEventReporter.Extra eventExtra = new AppEventReporter.Extra();
            eventExtra.bundle.putString("button_effect_id", String.valueOf(id));
            AppContextHolder.getInstance().getContext();
            AppEventReporter.report("custom_button_effect", "item_click", "event", eventExtra);
            BindingActivity baseActivity = (BindingActivity) view.getContext();
            // Proceeds when the device runs API 33 or later, the write permission is not required,
            // or it is already granted; otherwise control falls to the rationale or request
            // branches below.
            if (Build.VERSION.SDK_INT >= 33 || !PermissionUtils.isRequired(baseActivity, "android.permission.WRITE_EXTERNAL_STORAGE") || PermissionUtils.isGranted(baseActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // Because status was already read above, the item is non-null here, so the choice
                // rests on its local path: a non-empty path is applied directly and an empty one
                // starts a download.
                if (!(buttonEffectItem != null ? !TextUtils.isEmpty(buttonEffectItem.getLocalPath()) : false)) {
                    EffectDownloadManager manager = EffectDownloadManager.getInstance();
                    DownloadCallback callback = new DownloadCallback(controller, viewHolder);
                    Objects.requireNonNull(manager);
                    // The archive is named after the item id, so item 42 is saved as 42.zip at the
                    // location the manager returns.
                    File file = manager.getFile(buttonEffectItem.id + ".zip");
                    DownloadTask task = Downloader.Holder.INSTANCE.createTask(buttonEffectItem.downloadUrl, file.getAbsolutePath());
                    task.setListener(manager);
                    task.priority = 10;
                    // The manager is the task's listener and the item rides on the request, so the
                    // queued task carries the item it was created for; priority 10 is set before
                    // enqueueing.
                    task.request.extra = buttonEffectItem;
                    Downloader.Holder.INSTANCE.enqueue(task);
                    // Registering the callback under the item id and calling onStart happen inside
                    // one lock on the map, so other code that locks the map sees both steps or
                    // neither.
                    synchronized (manager.callbacks) {
                        manager.callbacks.put(buttonEffectItem.id, callback);
                        callback.onStart();
                    }
                } else {
                    controller.applyEffect(buttonEffectItem);
                }
            } else if (controller.fragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                baseActivity.showRationaleDialog(baseActivity.getString(R.string.permission_rationale_write_external_storage_content, new Object[]{baseActivity.getString(com.zalrara.modulesystem.R.string.app_name)}), new PermissionRationaleListener(controller));
            } else {
                // 148 is the request code for the storage permission.
                controller.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 148);
            }
        }
    }
}
