/*
 * Inflates one list item layout and checks, in a fixed order, that its five required children
 * exist before wrapping them with the FrameLayout root. The static inflate is the way in: it
 * creates the view tree, looks up each child by id, and either returns a binding whose fields all
 * point into that tree or throws naming the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

public final class DiyImageViewHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bgLoading;

  @NonNull
  public final View bgSelected;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final ProgressBar loadingBar;

  public DiyImageViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull View bgLoading, @NonNull View bgSelected, @NonNull AppCompatImageView ivContent,
      @NonNull AppCompatImageView ivSelected, @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.bgLoading = bgLoading;
    this.bgSelected = bgSelected;
    this.ivContent = ivContent;
    this.ivSelected = ivSelected;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyImageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the inflated item root is returned rather than parent; parent only
    // supplies layout parameters, and the caller adds the view to a container itself.
    View root = inflater.inflate(R.layout.item_diy_image_view_holder, parent, false);
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, and the first null breaks out, skipping the
    // rest. If bgLoading and bgSelected are found but ivContent is not, id still holds
    // R.id.ivContent when the error below is built.
    missingId: {
      id = R.id.bgLoading;
      View bgLoading = ViewBindings.findChildViewById(root, id);
      if (bgLoading == null) {
        break missingId;
      }

      id = R.id.bgSelected;
      View bgSelected = ViewBindings.findChildViewById(root, id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(root, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(root, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(root, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new DiyImageViewHolderBinding((FrameLayout) root, bgLoading, bgSelected,
          ivContent, ivSelected, loadingBar);
    }
    // getResourceName yields the id's full package:type/entry name, so the message pinpoints which
    // required child the layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
