/*
 * Handles a tap on the store's create-sticker button. It first reports a click event under the
 * "sticker_store" category. It then starts the sticker creation activity through the owning
 * fragment, using that fragment's context.
 */
package sticker.store;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bralerix.event.app.AppEventReporter;
import com.bralerix.ui.Sticker2CreateStickerActivity;

public final class CreateStickerClickListener implements View.OnClickListener {
    public final PopularStickerFragment fragment;

    public CreateStickerClickListener(PopularStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppEventReporter.Extra extra = new AppEventReporter.Extra();
        this.fragment.getContext();
        AppEventReporter.report("sticker_store", "enter_create_sticker_page_btn", "click", extra);
        Context context = this.fragment.getContext();
        Intent intent1 = new Intent(context, Sticker2CreateStickerActivity.class);
        // The activity is started through the fragment rather than the context, so it runs in the
        // fragment's host.
        this.fragment.startActivity(intent1);
    }
}
