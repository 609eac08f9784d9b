/*
 * Builds one font cell of the board. inflate creates the FrameLayout cell from item_zalle_rio and
 * adds it to the parent only when attachToParent is true and a parent is given. It then passes the
 * cell, with its tvPreview text view, to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** One font of the keyboard's cool-font board (layout item_zalle_rio). */
public final class ItemZalleRioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvPreview;

  private ItemZalleRioBinding(@NonNull FrameLayout root, @NonNull TextView tvPreview) {
    this.root = root;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemZalleRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_zalle_rio, parent, false);
    // For example, inflate(inflater, null, true) returns a detached cell instead of throwing.
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    // The cast throws ClassCastException if the cell's root is not a FrameLayout.
    return new ItemZalleRioBinding((FrameLayout) view, ViewBindings.findChildViewById(view, R.id.tvPreview));
  }
}
