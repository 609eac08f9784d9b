/*
 * Wraps one wallpaper cell whose layout root is itself a WallpaperLayout, so the same view serves
 * as both previewView and getRoot. inflate creates the cell against the parent without attaching
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.kk.wallpaper.pack.view.WallpaperLayout;

/** One picture of a super-theme pack's wallpaper list (layout item_theme_pack_wallpaper). */
public final class ItemThemePackWallpaperBinding implements ViewBinding {

    @NonNull
    public final WallpaperLayout previewView;

    private ItemThemePackWallpaperBinding(@NonNull WallpaperLayout previewView) {
        this.previewView = previewView;
    }

    @Override
    @NonNull
    public WallpaperLayout getRoot() {
        return previewView;
    }

    /**
     * The inflater accepts a null parent, but the root's layout_ attributes are then dropped. The
     * cast fails unless the layout's root is a WallpaperLayout.
     */
    @NonNull
    public static ItemThemePackWallpaperBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return new ItemThemePackWallpaperBinding(
                (WallpaperLayout) inflater.inflate(R.layout.item_theme_pack_wallpaper, parent, false));
    }
}
