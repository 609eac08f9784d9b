/*
 * Binds a mixed list of action items and keyboard theme items to one card layout, choosing what to
 * show at each position by the item's runtime type. Tapping an action card runs its action and
 * then calls onAddClick. Tapping a theme card installs the theme through ThemeManager and
 * refreshes the running keyboard's layout when an input method was given. It then calls onApply.
 * The three hooks do nothing here, so subclasses decide what a tap also reports.
 */
package themelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;
import com.ikeyboard.theme.aesthetic.butterfly.R;

import java.util.List;

import theme.ThemeManager;
import themes.ThemeData;

/**
 * One horizontal theme row of the keyboard menu: action cards run their action, theme cards apply
 * their theme to the running keyboard. Subclasses log the taps.
 */
public abstract class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.CardHolder> {
    /**
     * Holds ActionItem and KeyboardThemeItem entries; anything that is not an ActionItem is cast
     * to KeyboardThemeItem in onBindViewHolder.
     */
    private final List<?> items;
    /**
     * May be null; a theme tap then installs the theme without refreshing a keyboard layout.
     */
    protected final LatinIME inputMethod;

    protected ThemeAdapter(List<?> items, LatinIME inputMethod) {
        this.items = items;
        this.inputMethod = inputMethod;
    }

    /** An action card was tapped. */
    public void onAddClick() {
    }

    /** A theme card was tapped and its theme applied. */
    public void onApply(ThemeData themeData) {
    }

    /** A recommended theme was tapped. */
    public void onRecommendClick() {
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item uses the same layout and no view type is given, so action and theme cards
        // recycle into each other's holders.
        return new CardHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_theme_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof ActionItem) {
            ActionItem action = (ActionItem) item;
            // Because holders are shared, each branch clears the slot it does not use, so a
            // recycled card cannot keep an old image over the new colour.
            if (action.backgroundIsColor) {
                holder.background.setImageResource(0);
                holder.background.setBackgroundResource(action.background);
            } else {
                holder.background.setBackgroundResource(0);
                holder.background.setImageResource(action.background);
            }
            holder.icon.setImageResource(action.icon);
            // Action cards carry no label; clearing it hides a name left by a recycled theme card.
            holder.name.setText(null);
            holder.itemView.setOnClickListener(v -> {
                action.action.onClick(v);
                onAddClick();
            });
        } else {
            ThemeData theme = ((KeyboardThemeItem) item).theme;
            holder.background.setImageResource(R.drawable.img_card_bg);
            // Clears an icon left behind by a recycled action card.
            holder.icon.setImageDrawable(null);
            holder.name.setText(theme.name);
            holder.itemView.setOnClickListener(v -> {
                ThemeManager.getInstance().install(theme);
                if (inputMethod != null) {
                    inputMethod.layoutController.refresh();
                }
                onApply(theme);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The card's background, icon and name. */
    public static final class CardHolder extends RecyclerView.ViewHolder {
        final ImageView background;
        final ImageView icon;
        final TextView name;

        CardHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.menuThemeBackground);
            icon = itemView.findViewById(R.id.menuThemeIcon);
            name = itemView.findViewById(R.id.menuThemeName);
        }
    }
}
