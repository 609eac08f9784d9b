/*
 * Handles a tap on an ObveLor thumbnail. It copies the thumb's fields into a new Theme and starts
 * ThemeDetailActivity with that theme, the branded category title, the position and an ad flag. It
 * then reports a store_3d card item event with matching values.
 */
package app.obvelor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.event.app.AppEventReporter;
import com.bralerix.ui.store.obvelor.model.ObveLorThumb;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import java.util.Objects;

public final class ObveLorClickListener implements View.OnClickListener {
    public final ObveLorAdapter adapter;
    public final int position;
    public final ObveLorThumb thumb;

    public ObveLorClickListener(ObveLorAdapter obveLorAdapter, ObveLorThumb obveLorThumb, int position) {
        this.adapter = obveLorAdapter;
        this.thumb = obveLorThumb;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ObveLorAdapter obveLorAdapter = this.adapter;
        ObveLorThumb obveLorThumb = this.thumb;
        int position = this.position;
        // A null adapter throws here, before any Theme is built or any activity is started.
        Objects.requireNonNull(obveLorAdapter);
        Theme theme = new Theme();
        theme.download_url = obveLorThumb.getDownloadUrl();
        theme.preview = obveLorThumb.getCover();
        theme.key = obveLorThumb.getKey();
        theme.name = obveLorThumb.getName();
        theme.pkg_name = obveLorThumb.getPackageName();
        Context context = obveLorAdapter.context;
        String string = context.getString(R.string.title_category_branded);
        // The intent comes from ThemeDetailActivity's factory with "store_3d". The extra keys
        // below, including key_postion as spelled, must match the keys the detail screen reads.
        Intent intent = ThemeDetailActivity.RequestResultMessage.newIntent(context, "store_3d");
        intent.putExtra("key_theme", theme);
        intent.putExtra("key_category_name", string);
        intent.putExtra("key_postion", position);
        intent.putExtra("key_show_ad", true);
        // The activity is launched before the event is reported, so a failure while reporting does
        // not stop navigation.
        context.startActivity(intent);
        String logTag = AppEventReporter.logTag;
        AppEventReporter.Extra extra = new AppEventReporter.Extra();
        String name = obveLorThumb.getName();
        extra.bundle.putString("n", name);
        // The flag and the position are sent as text; for example, true becomes "true" and
        // position 3 becomes "3".
        String adOn = String.valueOf(true);
        extra.bundle.putString("ad_on", adOn);
        extra.bundle.putString("tag", "category_3d");
        String positionText = String.valueOf(position);
        extra.bundle.putString("p", positionText);
        AppEventReporter.report("store_3d", "card", "item", extra);
    }
}
