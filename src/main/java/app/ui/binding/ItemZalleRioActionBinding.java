/*
 * Builds the action row under a letter grid. inflate creates the FrameLayout row and adds it to
 * the parent only when asked and a parent exists. It then finds btnAction beneath the row and
 * passes both to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** The action row under a cool font's letter grid (layout item_cool_font_action). */
public final class ItemZalleRioActionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnAction;

  private ItemZalleRioActionBinding(@NonNull FrameLayout root, @NonNull Button btnAction) {
    this.root = root;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemZalleRioActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_cool_font_action, parent, false);
    // With a null parent, attachToParent is ignored rather than failing, and the row comes back
    // detached.
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    // The button is searched for below the row itself, so it is found the same way whether or not
    // the row was added to the parent.
    return new ItemZalleRioActionBinding((FrameLayout) view, ViewBindings.findChildViewById(view, R.id.btnAction));
  }
}
