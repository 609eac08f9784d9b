/*
 * Keeps typed references to five views of one layout: a ConstraintLayout root, an ad container,
 * two LinearLayouts and a RecyclerView. The constructor only assigns its arguments to final
 * fields, and getRoot hands back the root so a host can attach or show the tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

public final class AdListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final LinearLayout firstList;

  @NonNull
  public final LinearLayout secondList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * firstList and secondList share a type, so passing them in swapped order still compiles and is
   * stored as given.
   */
  public AdListBinding2(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer,
      @NonNull LinearLayout firstList, @NonNull LinearLayout secondList,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.firstList = firstList;
    this.secondList = secondList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
