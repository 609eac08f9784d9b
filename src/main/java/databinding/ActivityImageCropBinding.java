/*
 * inflate builds the crop screen's layout with no parent and hands the root and its two looked-up
 * children to the private constructor. getRoot returns that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.aesthetic.butterfly.R;

import crop.CropImageView;

/** Binds activity_image_crop: the crop view and the confirm button. */
public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final TextView btnConfirm;

  private ActivityImageCropBinding(@NonNull LinearLayout rootView, @NonNull CropImageView cropView,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_image_crop, null, false);
    // Views are found with findViewById and cast to their types. The ids crop_view and btn_confirm
    // must therefore name a CropImageView and a TextView, and the root must be a LinearLayout.
    return new ActivityImageCropBinding((LinearLayout) root,
        (CropImageView) root.findViewById(R.id.crop_view), (TextView) root.findViewById(R.id.btn_confirm));
  }
}
