/*
 * Inflates a dialog layout rooted in a LinearLayout and binds nine child views to typed final
 * fields: an ad container, a centered text layout, two frames, two progress bars and three text
 * views. The static inflate method looks each child up by ID in a fixed order and constructs the
 * binding only when every lookup succeeds; an absent child aborts with an exception naming it.
 * Callers then reach the views through the fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;

public final class ThemeUnlockDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final CenterTextLayout btnUnlock;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout flUnlock;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar percentBar;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView downloadPercentText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Parameter names differ from field names: centerTextLayout goes to btnUnlock, buttonFrame to
   * flDownload, unlockFrame to flUnlock and actionText to tvAction. Binding is purely positional,
   * so the two ProgressBars or the three text views could be swapped without a compile error.
   */
  public ThemeUnlockDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull CenterTextLayout centerTextLayout,
      @NonNull FrameLayout buttonFrame, @NonNull FrameLayout unlockFrame,
      @NonNull ProgressBar loadingBar, @NonNull ProgressBar percentBar,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView downloadPercentText,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnUnlock = centerTextLayout;
    this.flDownload = buttonFrame;
    this.flUnlock = unlockFrame;
    this.loadingBar = loadingBar;
    this.percentBar = percentBar;
    this.tvAction = actionText;
    this.downloadPercentText = downloadPercentText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeUnlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent supplies layout parameters for the root while attachToRoot false leaves it detached,
    // so the dialog host must add the returned root itself; a null parent also works but drops the
    // root's layout_ attributes.
    View rootView = inflater.inflate(R.layout.dialog_theme_unlock, parent, false);
    // Looks up each required child in order; the first one missing is reported by name.
    int id;
    // Nine lookups run in the order adContainer, btnUnlock, flDownload, flUnlock, loadingBar,
    // pbDownloadPercent, tvAction, tvDownloadPercent, tvStatus; the first null breaks out with id
    // left at that step, so with only tvStatus absent the message names tvStatus and all earlier
    // views were found.
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      CenterTextLayout centerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerTextLayout == null) {
        break missingId;
      }

      id = R.id.flDownload;
      FrameLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }

      id = R.id.flUnlock;
      FrameLayout unlockFrame = ViewBindings.findChildViewById(rootView, id);
      if (unlockFrame == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.pbDownloadPercent;
      ProgressBar percentBar = ViewBindings.findChildViewById(rootView, id);
      if (percentBar == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tvDownloadPercent;
      AppCompatTextView downloadPercentText = ViewBindings.findChildViewById(rootView, id);
      if (downloadPercentText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ThemeUnlockDialogBinding((LinearLayout) rootView, adContainer, centerTextLayout,
          buttonFrame, unlockFrame, loadingBar, percentBar, actionText, downloadPercentText,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
