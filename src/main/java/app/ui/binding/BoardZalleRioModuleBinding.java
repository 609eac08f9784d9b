/*
 * Gives the cool-font board's views to callers as fields, so they need no repeated lookups. The
 * private constructor means inflate is the only way to build one: it creates the layout detached
 * and passes its LinearLayout root in, and each child is then looked up once by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** The keyboard's cool-font board (layout board_zalle_rio_module). */
public final class BoardZalleRioModuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final View moreLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Each field is set once here, so later changes to the tree do not update them; findViewById
   * searches the root and its whole subtree.
   */
  private BoardZalleRioModuleBinding(@NonNull LinearLayout root) {
    this.root = root;
    this.backBtn = root.findViewById(R.id.backBtn);
    this.divider = root.findViewById(R.id.divider);
    this.loadingBar = root.findViewById(R.id.loadingBar);
    this.moreLayout = root.findViewById(R.id.moreLayout);
    this.recyclerView = root.findViewById(R.id.recyclerView);
    this.title = root.findViewById(R.id.title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BoardZalleRioModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's own root is returned, and the cast expects it to be a
    // LinearLayout; that root's layout_ attributes are dropped because no parent exists to build
    // layout params from.
    return new BoardZalleRioModuleBinding((LinearLayout) inflater.inflate(R.layout.board_zalle_rio_module, null, false));
  }
}
