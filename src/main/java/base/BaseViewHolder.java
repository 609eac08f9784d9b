package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The list row holder the app's card holders build on: a RecyclerView holder over the inflated row. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
