/*
 * Builds one letter cell. inflate creates the FrameLayout cell from item_cool_font_letter and
 * attaches it only when asked and a parent exists. It then finds tvContent below the cell and
 * stores both through the private constructor.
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

/** One letter cell of a cool font's letter grid (layout item_cool_font_letter). */
public final class ItemZalleRioPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvContent;

  private ItemZalleRioPreviewBinding(@NonNull FrameLayout root, @NonNull TextView tvContent) {
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemZalleRioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when the cell is not attached, so the cell still gets layout
    // params built for that parent from its layout_ attributes.
    View view = inflater.inflate(R.layout.item_cool_font_letter, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    // Because the lookup searches below the cell, the result does not depend on whether it was
    // added to the parent.
    return new ItemZalleRioPreviewBinding((FrameLayout) view, ViewBindings.findChildViewById(view, R.id.tvContent));
  }
}
