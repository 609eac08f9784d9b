/*
 * Applies the result of one page request made by TrendingStickerFragment.loadPage. On success it
 * disables load-more when no further page is indicated, and clears the list when page 0 was
 * requested. It then appends the returned groups, stores the server's page number for the next
 * load, and reports the inserted range. Unlike the popular callback, it sets no hasMore flag and
 * no bottom padding. Error cases go to showError, and an empty response goes to showEmpty.
 */
package sticker.store;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.io.IOException;
import java.util.List;

public final class TrendingRequestCallback
extends RequestManager.Callback {
    public final TrendingStickerFragment fragment;
    public final int page;

    public TrendingRequestCallback(TrendingStickerFragment trendingStickerFragment, int page) {
        this.fragment = trendingStickerFragment;
        this.page = page;
    }

    @Override
    public final void onSuccess(retrofit2.Response response, Object object) {
        ResultData resultData = (ResultData)object;
        int pageNum;
        // Load-more stops when the response has no groups, when pageNum is -1, or when it equals
        // the requested page. For example, a request for page 3 answered with pageNum 3 ends
        // paging. Otherwise the load-more state is left unchanged.
        if (((Sticker2.Stickers)resultData.data).stickers.size() == 0
                || (pageNum = ((Sticker2.Stickers)resultData.data).pageNum) == -1 || pageNum == this.page) {
            this.fragment.recyclerLayout.disableLoadMore();
        }
        // A page-0 response replaces the list instead of appending to it.
        if (this.page == 0) {
            this.fragment.adapter.clear();
        }
        List<Sticker2.StickerGroup> stickers = ((Sticker2.Stickers)resultData.data).stickers;
        this.fragment.adapter.addGroups(stickers);
        int n2 = ((Sticker2.Stickers)resultData.data).stickers.size();
        // The returned pageNum is what the next onLoadMore requests.
        this.fragment.currentPage = ((Sticker2.Stickers)resultData.data).pageNum;
        TrendingStickerAdapter adapter = this.fragment.adapter;
        // With 20 new groups and a data size of 60 afterwards, positions 40 to 59 are reported as
        // inserted.
        adapter.notifyItemRangeInserted(adapter.getDataSize() - n2, n2);
    }

    @Override
    public final void onError(RequestManager.Error error, String message) {
        this.fragment.showError(message);
    }

    @Override
    public final void onNetworkError(IOException iOException) {
        this.fragment.showError(iOException.getMessage());
    }

    @Override
    public final void onServerError(retrofit2.Response response, String message) {
        // The server-supplied message is ignored in favour of a fixed text.
        this.fragment.showError("Server Error!");
    }

    @Override
    public final void onEmpty(retrofit2.Response response) {
        this.fragment.showEmpty();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        this.fragment.showError(throwable.getMessage());
    }
}
