package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A list row whose whole view is its root (see adapter.ItemViewHolder). */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
