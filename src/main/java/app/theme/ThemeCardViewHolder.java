/*
 * Holds the views and measurements a theme card needs when it is bound in a RecyclerView. The
 * constructor converts 12, 8 and 4 dp to pixels, reads the white text color, and looks up the root
 * layout, cover image, action text and container by id. A view of another type makes its cast
 * throw, and a missing id leaves its field null.
 */
package app.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.aesthetic.butterfly.R;

import qa.ScreenUtils;

public final class ThemeCardViewHolder extends RecyclerView.ViewHolder {
    public static final int i;
    public RelativeLayout rootView;
    public ImageView cover;
    public TextView actionView;
    public View themeContainer;
    public int largeMargin;
    public int mediumMargin;
    public int smallMargin;
    public int textColor;

    static {
        i = 0;
    }

    public ThemeCardViewHolder(View view) {
        super(view);
        // The margins are converted once, at construction, using the density of the item view's
        // context.
        largeMargin = ScreenUtils.dpToPx(this.itemView.getContext(), 12.0f);
        mediumMargin = ScreenUtils.dpToPx(this.itemView.getContext(), 8.0f);
        textColor = ContextCompat.getColor(this.itemView.getContext(), R.color.white);
        smallMargin = ScreenUtils.dpToPx(this.itemView.getContext(), 4.0f);
        View findViewById = view.findViewById(R.id.rl_theme_root_view);
        this.rootView = (RelativeLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.cover);
        this.cover = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.action);
        this.actionView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.theme_container);
        this.themeContainer = findViewById4;
    }

}
