/*
 * Holds the views of the cool font detail screen. inflate builds the layout and looks up each
 * child by id. The private constructor keeps those references as public fields, and getRoot hands
 * back the root LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.ad.AdContainerView;
import com.ikeyboard.theme.aesthetic.butterfly.R;

/** Views of layout activity_cool_font_detail (ZalleRioDetailActivity). */
public final class ActivityCoolFontDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView tvZalleRioTitle;

  /**
   * Only inflate constructs this binding, so every field comes from one inflated tree.
   */
  private ActivityCoolFontDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull EditText editInput, @NonNull TextView ivClose,
      @NonNull TextView ivShare, @NonNull RecyclerView recyclerList,
      @NonNull TextView tvZalleRioTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.editInput = editInput;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.recyclerList = recyclerList;
    this.tvZalleRioTitle = tvZalleRioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoolFontDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach leaves the root without layout params until the
    // caller places it.
    View root = inflater.inflate(R.layout.activity_cool_font_detail, null, false);
    // The root is cast to LinearLayout, so the layout's top element must be one. Each child is
    // searched for by its id among the root's descendants.
    return new ActivityCoolFontDetailBinding((LinearLayout) root,
        ViewBindings.findChildViewById(root, R.id.adContainer),
        ViewBindings.findChildViewById(root, R.id.editInput),
        ViewBindings.findChildViewById(root, R.id.ivClose),
        ViewBindings.findChildViewById(root, R.id.ivShare),
        ViewBindings.findChildViewById(root, R.id.recyclerList),
        ViewBindings.findChildViewById(root, R.id.tvZalleRioTitle));
  }
}
