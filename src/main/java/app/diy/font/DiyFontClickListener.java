/*
 * Handles clicks on two kinds of list rows, a font item and a language search result, chosen by
 * kind. Each branch casts the stored adapter and data to its own types. Both use the row position
 * captured when the listener was built, not one looked up at click time.
 */
package app.diy.font;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem;
import track.EventTracker;
import com.bralerix.ui.LanguageChooserActivity;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import languages.LanguageInfo;
import languages.Utils;

import languagesearch.LanguageSearchAdapter;


public final class DiyFontClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object data;

    /**
     * Row index captured at construction; passed to the font callback or used to refresh the
     * language row.
     */
    public final int position;

    public final int kind;

    // Kind 0 handles a font item click; any other kind handles a language search click.
    @Override
    public void onClick(View view) {
        int kind = this.kind;
        // Any nonzero kind takes the language branch; only 0 selects fonts.
        if (kind != 0) {
            LanguageSearchAdapter languageSearchAdapter = (LanguageSearchAdapter) this.adapter;
            LanguageInfo languageInfo = (LanguageInfo) this.data;
            int position = this.position;
            Objects.requireNonNull(languageSearchAdapter);
            String locale = languageInfo.locale;
            // The locale is recorded in both collections before the listener is consulted, so it
            // is stored even when no listener is set or adding is disabled.
            languageSearchAdapter.checkedLocales.add(locale);
            languageSearchAdapter.addedLocales.add(locale);
            LanguageSearchAdapter.Listener listener = languageSearchAdapter.listener;
            if (listener != null) {
                // The listener must be the LanguageChooserActivity, or this cast throws.
                LanguageChooserActivity languageChooserActivity = (LanguageChooserActivity) listener;
                if (Utils.isEnabled()) {
                    languageChooserActivity.addLanguage(null, languageInfo);
                    EventTracker.trackEvent("language", "search_add", "click", null);
                }
            }
            // Rebinds just the clicked row, a range of one starting at position.
            languageSearchAdapter.notifyItemRangeChanged(position, 1);
            return;
        }
        FontAdapter fontAdapter = (FontAdapter) this.adapter;
        DiyFontInfoItem diyFontInfoItem = (DiyFontInfoItem) this.data;
        int position = this.position;
        Intrinsics.checkNotNullParameter(fontAdapter, "this$0");
        Intrinsics.checkNotNullParameter(diyFontInfoItem, "$data");
        // Receives the font item and its captured position; nothing happens when no callback is
        // set.
        Function2 onItemSelected = fontAdapter.getOnItemSelected();
        if (onItemSelected != null) {
            onItemSelected.invoke(diyFontInfoItem, position);
        }
    }

    public DiyFontClickListener(RecyclerView.Adapter adapter, Object data, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }
}
