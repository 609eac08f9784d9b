/*
 * Holds the views of a list page: a RecyclerView and a StatusPageView under a FrameLayout root. It
 * is built only through the public constructor, which stores the three views as given, and getRoot
 * returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * Binding of fragment_theme_pack_list: the pack grid over its status page.
 */
public final class RalveTraListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusPageView statusPage;

  /**
   * Nothing is looked up or null-checked here, so the NonNull contract depends on whoever passes
   * the views in.
   */
  public RalveTraListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull StatusPageView statusPage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusPage = statusPage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
