/*
 * Sticker store page that lists sticker groups fetched from the sticker API in pages of 20. Once
 * the activity is created, a LocalStickerManager.LoadTask runs on the thread pool. Its onLoaded
 * callback stores the local groups in the manager and the adapter, and then calls loadData to
 * request the current page. PopularRequestCallback applies each response and advances currentPage,
 * and onLoadMore requests that page when the list asks for more. Group add, update and remove
 * callbacks keep adapter rows in step. The floating button opens sticker creation unless the
 * "hid_floating_button" argument hides it.
 */
package sticker.store;

import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.AutoMoreRecyclerView;

import java.util.List;

import sticker.local.LocalStickerManager;

public class PopularStickerFragment
extends StickerPanel
implements AutoMoreRecyclerView.OnLoadMoreListener,
LocalStickerManager.LoadListener {
    /**
     * Created only when null in onViewCreated, so loaded rows survive a recreated view.
     */
    public PopularStickerAdapter adapter;
    /**
     * At most one load task is kept. Any earlier task is cancelled before a new one starts, and
     * the task is cancelled again on destroy.
     */
    public LocalStickerManager.LoadTask loadTask;
    public FloatingActionButton floatingButton;
    public boolean floatingButtonHidden;
    /**
     * Next page to request, overwritten by the callback with the server's pageNum. The value -1 is
     * handled by loadData.
     */
    public int currentPage = 0;

    @Override
    public final void onDataChanged() {
        PopularStickerAdapter popularStickerAdapter = this.adapter;
        if (popularStickerAdapter != null) {
            View view = this.recyclerLayout;
            // The adapter is refreshed only while the list is actually on screen, which
            // getGlobalVisibleRect reports by returning true.
            if (view != null && view.getGlobalVisibleRect(new Rect())) {
                popularStickerAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void loadPage(int page) {
        this.recyclerLayout.showLoading();
        // Page size is fixed at 20 groups per request.
        retrofit2.Call<ResultData<Sticker2.Stickers>> call = RequestManager.getInstance().getStickerApi().fetchStickerGroups(page, 20);
        call.enqueue(new PopularRequestCallback(this, page));
        this.addRequest(call);
    }

    @Override
    public final void onLoaded(List list) {
        // Local groups are set before the remote page is requested, so they are in the adapter
        // when server groups arrive.
        LocalStickerManager.getInstance().setGroups(list);
        this.adapter.setLocalGroups(list);
        this.loadData();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Cancelling the previous task keeps a stale load from calling onLoaded a second time.
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        this.loadTask = new LocalStickerManager.LoadTask(this.getContext(), this);
        this.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        this.recyclerLayout.showLoading();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the request code 12288 with result code 32768 is handled, and the "group" extra is
        // read only in that case.
        if (requestCode == 12288 && resultCode == 32768) {
            Sticker2.StickerGroup group = (Sticker2.StickerGroup)intent.getParcelableExtra("group");
            if (group != null) {
                this.adapter.updateGroup(group);
                ShowAddedGroupTask showAddedGroupTask = new ShowAddedGroupTask(this, group);
                // The added group is shown after a 300 ms delay, after the adapter has been
                // updated.
                this.runDelayed(showAddedGroupTask, 300);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelled before the superclass teardown so a still-running local load is stopped when
        // the fragment is destroyed.
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.adapter == null) {
            this.adapter = new PopularStickerAdapter(this.getContext(), this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        this.recyclerLayout.setLayoutManager(layoutManager);
        this.recyclerLayout.setAdapter(this.adapter);
        this.recyclerLayout.setOnLoadMoreListener(this);
        AutoMoreRecyclerView recyclerView = this.recyclerLayout.getmRecyclerView();
        if (recyclerView != null) {
            // 10dp top padding
            this.recyclerLayout.getmRecyclerView().setPadding(0, (int)(this.getResources().getDisplayMetrics().density * 10.0f + 0.5f), 0, 0);
        }
        // Paging restarts at 0 and the bottom padding is cleared. The callback sets the padding
        // again once no more pages remain.
        this.currentPage = 0;
        this.setBottomPadding(0);
        this.floatingButton = (FloatingActionButton)view.findViewById(R.id.fab);
        this.floatingButton.setOnClickListener(new CreateStickerClickListener(this));
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.floatingButtonHidden = arguments.getBoolean("hid_floating_button", false);
        }
        // 8 and 0 are the values of View.GONE and View.VISIBLE.
        int visibility = this.floatingButtonHidden ? 8 : 0;
        this.floatingButton.setVisibility(visibility);
    }

    @Override
    public final void onGroupAdded(Sticker2.StickerGroup stickerGroup) {
        super.onGroupAdded(stickerGroup);
        this.adapter.updateGroup(stickerGroup);
        this.showAddedGroup(stickerGroup);
    }

    @Override
    public final String getPageName() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The default name is used both when there are no arguments and when the "page_name"
            // key is absent.
            return bundle.getString("page_name", "sticker2_store_trending");
        }
        return "sticker2_store_trending";
    }

    @Override
    public final void onGroupUpdated(Sticker2.StickerGroup stickerGroup) {
        this.adapter.updateGroup(stickerGroup);
    }

    @Override
    public final void loadData() {
        int page = this.currentPage;
        // A pageNum of -1 marks the end, so a reload starts again from page 0, and that reload
        // clears the list.
        if (page == -1) {
            page = 0;
        }
        this.loadPage(page);
    }

    @Override
    public final void onGroupRemoved(Sticker2.StickerGroup stickerGroup) {
        this.adapter.removeGroup(stickerGroup);
    }

    @Override
    public final void onLoadMore() {
        // Unlike loadData, this passes currentPage as is, without turning -1 into 0.
        this.loadPage(this.currentPage);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.sticker2_popular_fragment_layout, viewGroup, false);
    }
}
