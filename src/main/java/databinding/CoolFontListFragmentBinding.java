/*
 * Holds the cool font list screen's two views, a RecyclerView and a StatusPageView, under a
 * RelativeLayout root. The caller passes them to the public constructor, and getRoot returns the
 * root.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/** Views of layout cool_font_list_fragment (ZalleRioListFragment), looked up by its owner. */
public final class CoolFontListFragmentBinding implements ViewBinding {
  /**
   * The root is public here, as well as being returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusPageView statusPage;

  public CoolFontListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StatusPageView statusPage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusPage = statusPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
