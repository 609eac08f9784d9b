package com.quaberia.diy.theme.res.font.model;

import com.bralerix.data.model.font.FontInfo;
import com.zalrara.kikaguide.moduleBussiness.Lock;

/** A row of the DIY font list: the font, its lock, and whether it is picked or downloading. */
public class DiyFontInfoItem {
    public final FontInfo info;
    public final Lock lock;
    public boolean select;
    private boolean loading;

    public DiyFontInfoItem(FontInfo info, Lock lock) {
        this.info = info;
        this.lock = lock;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
