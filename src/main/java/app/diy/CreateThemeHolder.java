/*
 * RecyclerView holder for the create-theme item; each holder attaches a new
 * CreateThemeClickListener to its item view when constructed.
 */
package app.diy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CreateThemeHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_CREATE = 0;

    public CreateThemeHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new CreateThemeClickListener());
    }
}
