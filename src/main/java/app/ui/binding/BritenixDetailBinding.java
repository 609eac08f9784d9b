/*
 * Holds the views of the detail screen and is built only through inflate, which creates the layout
 * detached and gives its LinearLayout root to the private constructor. The constructor finds each
 * view with ViewBindings.findChildViewById, which searches below the root. The progress area gets
 * its own nested Progress binding, which finds the download bar inside its FrameLayout, so callers
 * reach the bar as progressBar.progressDownload.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.StatusPageView;
import com.ikeyboard.theme.aesthetic.butterfly.R;

/** Views of layout activity_britenix_detail (BritenixDetailActivity). */
public final class BritenixDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final LinearLayout flContentLayout;

  @NonNull
  public final TextView imgBack;

  @NonNull
  public final TextView imgShare;

  /**
   * A nested binding rather than the bar itself: the frame is progressBar.root and the bar is
   * progressBar.progressDownload.
   */
  @NonNull
  public final Progress progressBar;

  @NonNull
  public final RecyclerView rvResList;

  @NonNull
  public final TextView tvResTitle;

  @NonNull
  public final StatusPageView viewDetailStatus;

  private BritenixDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);
    btnApply = ViewBindings.findChildViewById(rootView, R.id.btnApply);
    btnDownload = ViewBindings.findChildViewById(rootView, R.id.btnDownload);
    btnUnlock = ViewBindings.findChildViewById(rootView, R.id.btnUnlock);
    flContentLayout = ViewBindings.findChildViewById(rootView, R.id.flContentLayout);
    imgBack = ViewBindings.findChildViewById(rootView, R.id.imgBack);
    imgShare = ViewBindings.findChildViewById(rootView, R.id.imgShare);
    // The frame must be found before Progress can search inside it, so the outer lookup is passed
    // straight into the nested constructor.
    progressBar = new Progress(ViewBindings.findChildViewById(rootView, R.id.progressBar));
    rvResList = ViewBindings.findChildViewById(rootView, R.id.rvResList);
    tvResTitle = ViewBindings.findChildViewById(rootView, R.id.tvResTitle);
    viewDetailStatus = ViewBindings.findChildViewById(rootView, R.id.viewDetailStatus);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BritenixDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return new BritenixDetailBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_britenix_detail, null, false));
  }

  /** The download progress bar and the frame that holds it. */
  public static final class Progress implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ProgressBar progressDownload;

    /**
     * Package-private, so only classes in this package can wrap a frame this way.
     */
    Progress(@NonNull FrameLayout root) {
      this.root = root;
      progressDownload = ViewBindings.findChildViewById(root, R.id.progressDownload);
    }

    /**
     * Declares View but returns the FrameLayout field, so a caller that needs the frame type reads
     * root directly.
     */
    @Override
    @NonNull
    public View getRoot() {
      return root;
    }
  }
}
