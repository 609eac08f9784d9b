/*
 * Applies the result of one page request made by PopularStickerFragment.loadPage to that
 * fragment's list. On success it decides whether further pages remain and clears the list when
 * page 0 was requested. It then appends the returned groups, stores the server's page number for
 * the next load, and tells the adapter which range was inserted. API errors, network errors and
 * other failures go to showError, and an empty response goes to showEmpty.
 */
package sticker.store;

import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.io.IOException;
import java.util.List;

public final class PopularRequestCallback
extends RequestManager.Callback {
    public final PopularStickerFragment fragment;
    /**
     * The page number this request asked for, compared with the page number the server returns.
     */
    public final int page;

    public PopularRequestCallback(PopularStickerFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onSuccess(retrofit2.Response response, Object object) {
        ResultData resultData = (ResultData)object;
        int pageNum;
        // More pages are assumed only if the response has groups, its pageNum is not -1, and it
        // differs from the requested page. For example, asking for page 0 and getting pageNum 1
        // sets hasMore. Asking for page 2 and getting pageNum 2 disables load-more and reserves
        // bottom padding the height of the bottom button.
        if (((Sticker2.Stickers)resultData.data).stickers.size() != 0
                && (pageNum = ((Sticker2.Stickers)resultData.data).pageNum) != -1 && pageNum != this.page) {
            this.fragment.adapter.hasMore = true;
        } else {
            this.fragment.recyclerLayout.disableLoadMore();
            PopularStickerFragment popularStickerFragment = this.fragment;
            popularStickerFragment.setBottomPadding(popularStickerFragment.getResources().getDimensionPixelSize(R.dimen.category_bottom_btn_height));
        }
        // Page 0 is a fresh load, so old rows are cleared before appending and a reload does not
        // duplicate groups.
        if (this.page == 0) {
            this.fragment.adapter.clear();
        }
        List<Sticker2.StickerGroup> stickers = ((Sticker2.Stickers)resultData.data).stickers;
        this.fragment.adapter.addGroups(stickers);
        int n3 = ((Sticker2.Stickers)resultData.data).stickers.size();
        // The server's pageNum becomes the page the next onLoadMore requests. A value of -1 is
        // turned back into 0 only by loadData.
        this.fragment.currentPage = ((Sticker2.Stickers)resultData.data).pageNum;
        PopularStickerAdapter adapter = this.fragment.adapter;
        // The inserted range is counted back from the size after appending. If 20 groups were
        // added and getDataSize() then returns 40, positions 20 to 39 are reported.
        adapter.notifyItemRangeInserted(adapter.getDataSize() - n3, n3);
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
        // The server's message is dropped and a fixed text is shown.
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
