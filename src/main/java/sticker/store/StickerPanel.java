/*
 * Base for the sticker store's pages. Subclasses load data and react to pack changes, while this
 * class supplies the view and cleans up after it. The view is a RecyclerLayout with a fixed id.
 * Retrofit calls passed to addRequest and runnables passed to runDelayed are both dropped in
 * onDestroyView, so none of them reach a dead view. The error, empty, scroll and retry helpers
 * reach the list's adapter by casting it to PopularStickerAdapter. A subclass must install that
 * adapter, or one extending it, before those helpers run.
 */
package sticker.store;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2;
import com.bralerix.widget.RecyclerLayout;
import com.ikeyboard.theme.aesthetic.butterfly.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Base of the sticker store's pages: a list of sticker packs in its recycler layout, its pending
 * requests (cancelled with the view), and the error row whose retry loads the page again.
 */
public abstract class StickerPanel extends Fragment implements RetryStickerViewHolder.Callback {
    /**
     * Set in onViewCreated and null before that, so every helper below that reads it throws if
     * called earlier.
     */
    public RecyclerLayout recyclerLayout;
    /**
     * Each addRequest adds an entry, and the list only empties in onDestroyView. A call that has
     * already finished is cancelled there too.
     */
    private final List<Call<?>> requests = new ArrayList<>();
    /**
     * Bound to the main looper, so runnables posted through runDelayed run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void loadData();

    public abstract String getPageName();

    public abstract void onDataChanged();

    public abstract void onGroupUpdated(Sticker2.StickerGroup stickerGroup);

    public abstract void onGroupRemoved(Sticker2.StickerGroup stickerGroup);

    public void onGroupAdded(Sticker2.StickerGroup stickerGroup) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        RecyclerLayout layout = new RecyclerLayout(inflater.getContext());
        // The returned view is this layout, and the id lets onViewCreated find it again through
        // findViewById.
        layout.setId(R.id.recyclerLayout);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        recyclerLayout = view.findViewById(R.id.recyclerLayout);
    }

    @Override
    public void onDestroyView() {
        for (Call<?> call : requests) {
            call.cancel();
        }
        requests.clear();
        // A null token removes every pending runnable and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public final void addRequest(Call<?> call) {
        requests.add(call);
    }

    public final void runDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public final void setBottomPadding(int bottom) {
        RecyclerView list = recyclerLayout.getmRecyclerView();
        // Without this the last rows would be cut off at the padding instead of scrolling into it.
        list.setClipToPadding(false);
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), bottom);
    }

    /** Scrolls to a pack that was just added. */
    public final void showAddedGroup(Sticker2.StickerGroup group) {
        // A pack not in the adapter gives a negative index, and the list then stays where it is.
        int position = adapter().indexOf(group);
        if (position >= 0) {
            recyclerLayout.getmRecyclerView().scrollToPosition(position);
        }
    }

    public final void showError(String message) {
        recyclerLayout.hideLoading();
        // A null message becomes an empty one, so this method never hands null to the adapter.
        adapter().showError(message == null ? "" : message);
    }

    public final void showEmpty() {
        recyclerLayout.hideLoading();
        recyclerLayout.disableLoadMore();
        adapter().clear();
    }

    @Override
    public final void retry() {
        // Unlike showError above, this passes null on purpose, so it is a different value from any
        // message this class shows.
        adapter().showError(null);
        loadData();
    }

    /**
     * Throws ClassCastException if a subclass installed any other adapter.
     */
    private PopularStickerAdapter adapter() {
        return (PopularStickerAdapter) recyclerLayout.getmRecyclerView().getAdapter();
    }
}
