/*
 * Inflates a layout into a ConstraintLayout root and binds three of its children to typed final
 * fields. The static inflate method resolves each child by ID and builds the binding only if all
 * three are found; otherwise it throws with the resource name of the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

public final class RecommendContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.flContent. backImage and titleText are bound to ivBack and tvTitle.
   */
  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatTextView titleText;

  public RecommendContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.backImage = backImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back unattached and its own layout_ attributes are not
    // applied, so the caller must place it.
    View rootView = inflater.inflate(R.layout.activity_recommend_content, null, false);
    // Looks up each required child in order; the first one missing is reported by name.
    int id;
    // Each break leaves id at the ID just tried: if flContent and ivBack resolve but tvTitle does
    // not, the throw names tvTitle.
    missingId: {
      id = R.id.flContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Unchecked cast: a top view that is not a ConstraintLayout throws ClassCastException here.
      return new RecommendContentBinding((ConstraintLayout) rootView, frameContent, backImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
