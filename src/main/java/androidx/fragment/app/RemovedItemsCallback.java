package androidx.fragment.app;

import com.bralerix.ui.britenix.data.BritenixContent;
import com.bralerix.ui.britenix.data.BritenixProfile;
import com.zalrara.modulesystem.workman.WorkMan;

import java.util.ArrayList;
import java.util.List;

import britenix.BritenixItem;
import britenix.BritenixListAdapter;

/**
 * The app's own work callback (R8-merged, placed in a library package). Tag 10: once the removed
 * kaomoji / text-art / quote resource is gone from the database, its texts leave the list.
 */
public final class RemovedItemsCallback implements WorkMan.WorkSubmitCallback {
    private final Object target;
    private final Object value;
    private final int kind;

    public RemovedItemsCallback(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void done(Object result) {
        if (kind == 10) {
            BritenixListAdapter adapter = (BritenixListAdapter) target;
            List<BritenixContent> removed = ((BritenixProfile) value).getContent();
            List<BritenixItem> kept = new ArrayList<>();
            for (BritenixItem item : adapter.getCurrentList()) {
                if (removed == null || !removed.contains(item.getBritenix())) {
                    kept.add(item);
                }
            }
            adapter.submitList(kept);
        }
    }
}
