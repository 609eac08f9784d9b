/*
 * Inflates a one-text list item and wraps its LinearLayout root and title view, failing fast when
 * the title is absent so a holder is never built with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

public final class DiyTitleViewHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DiyTitleViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyTitleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the item detached from parent; parent is used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.item_diy_title_view_holder, parent, false);
    AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
    // A layout without tvTitle throws here with the id's full resource name instead of returning a
    // binding whose field would be null.
    if (tvTitle == null) {
      String missingId = root.getResources().getResourceName(R.id.tvTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException.
    return new DiyTitleViewHolderBinding((LinearLayout) root, tvTitle);
  }
}
