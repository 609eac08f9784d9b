/*
 * Trending sticker store page that pages sticker groups from the sticker API, 20 per request.
 * After the activity is created, a local-sticker LoadTask runs on the thread pool. Its onLoaded
 * callback stores the local groups and then calls loadData, which requests the current page.
 * TrendingRequestCallback applies each response, and onLoadMore continues from currentPage. Unlike
 * the popular page, it creates a new adapter for every view, ignores data-change notices, shows an
 * added group without delay, and has no floating button.
 */
package sticker.store;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.AutoMoreRecyclerView;

import java.util.List;

import sticker.local.LocalStickerManager;

public class TrendingStickerFragment
extends StickerPanel
implements AutoMoreRecyclerView.OnLoadMoreListener,
LocalStickerManager.LoadListener {
    public TrendingStickerAdapter adapter;
    public LocalStickerManager.LoadTask loadTask;
    /**
     * Next page to request, set by the callback from the server's pageNum. The value -1 is mapped
     * to 0 by loadData.
     */
    public int currentPage = 0;

    public final void loadPage(int page) {
        this.recyclerLayout.showLoading();
        retrofit2.Call<ResultData<Sticker2.Stickers>> call = RequestManager.getInstance().getStickerApi().fetchStickerGroups(page, 20);
        call.enqueue(new TrendingRequestCallback(this, page));
        // The call is registered with the panel through addRequest after it is enqueued.
        this.addRequest(call);
    }

    @Override
    public final void onLoaded(List list) {
        LocalStickerManager.getInstance().setGroups(list);
        this.adapter.setLocalGroups(list);
        // Local groups reach the adapter before the first remote page is requested.
        this.loadData();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Any earlier load task is cancelled so only one can deliver onLoaded.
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
        // Only request code 12288 with result code 32768 is handled, and the "group" extra is read
        // only then.
        if (requestCode == 12288 && resultCode == 32768) {
            Sticker2.StickerGroup group = (Sticker2.StickerGroup)intent.getParcelableExtra("group");
            if (group != null) {
                this.adapter.updateGroup(group);
                // Shown at once, with no delay.
                this.showAddedGroup(group);
            }
        }
    }

    @Override
    public final void onDestroy() {
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A new adapter is built every time the view is created, so earlier rows are dropped until
        // the load runs again.
        this.adapter = new TrendingStickerAdapter(this.getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        this.recyclerLayout.setLayoutManager(layoutManager);
        this.recyclerLayout.setAdapter(this.adapter);
        this.recyclerLayout.setOnLoadMoreListener(this);
        // Paging restarts at page 0 for the new view.
        this.currentPage = 0;
    }

    @Override
    public final void onGroupAdded(Sticker2.StickerGroup stickerGroup) {
        super.onGroupAdded(stickerGroup);
        this.adapter.updateGroup(stickerGroup);
        this.showAddedGroup(stickerGroup);
    }

    /**
     * Data-change notices are ignored on this page.
     */
    @Override
    public final void onDataChanged() {
    }

    @Override
    public final void onGroupUpdated(Sticker2.StickerGroup stickerGroup) {
        this.adapter.updateGroup(stickerGroup);
    }

    @Override
    public final void loadData() {
        int page = this.currentPage;
        // After the last page (-1), loading restarts from page 0, and the callback then clears the
        // list.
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
        // currentPage is used as is here, without the -1 to 0 mapping done in loadData.
        this.loadPage(this.currentPage);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final String getPageName() {
        // A fixed page name; unlike the popular page, no argument can override it.
        return "sticker2_store_trending";
    }
}
