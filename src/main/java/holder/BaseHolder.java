package holder;

import android.view.View;

/** A page of the keyboard's menu, built over its inflated view. */
public abstract class BaseHolder {
    public final View itemView;

    protected BaseHolder(View itemView) {
        this.itemView = itemView;
    }
}
