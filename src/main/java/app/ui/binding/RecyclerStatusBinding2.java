package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * A RecyclerView and a StatusPageView share one FrameLayout root. The views are supplied only
 * through the constructor.
 */
public final class RecyclerStatusBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusPageView statusPageView;

  public RecyclerStatusBinding2(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StatusPageView statusPageView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusPageView = statusPageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
