/*
 * Holds the user's added sticker packs in memory behind one shared instance, and reads them from
 * disk with LoadTask. LoadTask turns each subfolder of filesDir/stickers into a group keyed by the
 * folder's name and hands the list to its listener on the main thread. setGroups replaces the held
 * list under the instance's lock.
 */
package sticker.local;

import android.content.Context;
import android.os.AsyncTask;

import com.bralerix.model.Sticker2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The sticker packs the user has added to the keyboard: the folders under filesDir/stickers. */
public final class LocalStickerManager {
    public interface LoadListener {
        void onLoaded(List list);
    }

    private static final LocalStickerManager INSTANCE = new LocalStickerManager();
    private final List<Sticker2.StickerGroup> groups = new ArrayList<>();

    public static LocalStickerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Copies the elements into the owned list, so later changes to the caller's list don't show
     * here.
     */
    public synchronized void setGroups(List<Sticker2.StickerGroup> list) {
        groups.clear();
        groups.addAll(list);
    }

    /** Reads the added packs off the main thread and hands them to its listener. */
    public static class LoadTask extends AsyncTask<Void, Void, List<Sticker2.StickerGroup>> {
        private final File folder;
        private final LoadListener listener;

        public LoadTask(Context context, LoadListener listener) {
            this.folder = new File(context.getFilesDir(), "stickers");
            this.listener = listener;
        }

        @Override
        protected List<Sticker2.StickerGroup> doInBackground(Void... voids) {
            List<Sticker2.StickerGroup> list = new ArrayList<>();
            // Only directories count as packs; listFiles returns null when the folder is missing
            // or unreadable, which gives an empty list.
            File[] packs = folder.listFiles(File::isDirectory);
            if (packs != null) {
                for (File pack : packs) {
                    Sticker2.StickerGroup group = new Sticker2.StickerGroup();
                    // Only the key is filled in, from the folder name; the group's other fields
                    // stay at their defaults.
                    group.key = pack.getName();
                    list.add(group);
                }
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<Sticker2.StickerGroup> list) {
            // onPostExecute runs on the main thread, so the listener may touch views.
            listener.onLoaded(list);
        }
    }
}
