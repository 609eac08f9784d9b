/*
 * RecyclerView holder that keeps the cover ImageView and a 12dp padding converted to pixels.
 */
package app.diy;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.aesthetic.butterfly.R;

import util.AppUtils;

public final class ThemeCoverHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_COVER = 0;

    public int padding;
    public ImageView cover;

    public ThemeCoverHolder(View itemView) {
        super(itemView);
        // The padding is worked out for each holder from its item's context, so it follows that
        // context's display density.
        int padding = AppUtils.dp(itemView.getContext(), 12.0F);
        this.padding = padding;
        this.cover = (ImageView) itemView.findViewById(R.id.cover);
    }
}
