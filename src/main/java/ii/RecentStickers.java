/*
 * Recent stickers live in their own preferences file as one JSON array of sticker keys. Reading
 * rebuilds Sticker2 objects that carry only the key, and writing replaces the whole array in one
 * go.
 */
package ii;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.model.Sticker2;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import core.AppContextHolder;

/** The stickers the user sent last, newest first, kept in the app's preferences by key. */
public final class RecentStickers {
    private static final RecentStickers INSTANCE = new RecentStickers();
    private static final String PREFS = "recent_stickers";
    private static final String KEY = "recents";

    private RecentStickers() {
    }

    public static RecentStickers getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Stored order is kept, so index 0 of the array becomes the first sticker. A missing entry
     * defaults to "[]", so a first run returns an empty list rather than failing.
     */
    public List<Sticker2> getRecents() {
        List<Sticker2> recents = new ArrayList<>();
        try {
            JSONArray keys = new JSONArray(prefs().getString(KEY, "[]"));
            for (int i = 0; i < keys.length(); i++) {
                Sticker2 sticker = new Sticker2();
                sticker.key = keys.getString(i);
                recents.add(sticker);
            }
        } catch (JSONException ignored) {
            // a damaged list reads as empty
        }
        return recents;
    }

    public void setRecents(List<Sticker2> recents) {
        JSONArray keys = new JSONArray();
        for (Sticker2 sticker : recents) {
            // Only the key of each sticker is saved, so any other field is gone when getRecents
            // reads the list back.
            keys.put(sticker.key);
        }
        prefs().edit().putString(KEY, keys.toString()).apply();
    }
}
