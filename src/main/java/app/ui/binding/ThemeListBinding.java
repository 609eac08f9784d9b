/*
 * Gives typed access to a list page made of a RecyclerView and a StatusPageView under a
 * FrameLayout root. Both inflate overloads lead to bind, which looks the two views up and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.ui.weiget.StatusPageView;
import com.ikeyboard.theme.aesthetic.butterfly.R;

/** One theme-list page (layout theme_list): the theme grid and its loading/error page. */
public final class ThemeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final StatusPageView statusView;

  private ThemeListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerList,
      @NonNull StatusPageView statusView) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload is a shortcut for inflate with attachToParent false, so the returned root is not
   * yet inside parent.
   */
  @NonNull
  public static ThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and only added afterward. parent may be null only when
    // attachToParent is false; otherwise addView throws.
    View root = inflater.inflate(R.layout.theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeListBinding bind(@NonNull View rootView) {
    // id is advanced before each lookup, so the exception names whichever of recyclerList and
    // statusView was not found first.
    int id = R.id.recyclerList;
    RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
    if (recyclerList != null) {
      id = R.id.statusView;
      StatusPageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView != null) {
        return new ThemeListBinding((FrameLayout) rootView, recyclerList, statusView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
