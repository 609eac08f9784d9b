package stickers;

import java.util.ArrayList;
import java.util.List;

/** A panel of stickers: its adapter holds the items the panel shows. */
public class StickerPanel {
    public static int mode;

    public final Adapter adapter = new Adapter();

    public static class Adapter {
        public final List<Object> items = new ArrayList<>();

        public void submitItems(List<?> newItems) {
            items.clear();
            items.addAll(newItems);
        }
    }
}
