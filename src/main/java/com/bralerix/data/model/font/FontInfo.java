package com.bralerix.data.model.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.io.File;

import font.DiyFont;

/**
 * A font offered to the keyboard: its name, file path, source and kind, the DIY font behind it
 * and its status (0 not downloaded, 2 present).
 */
public class FontInfo {
    public final String name;
    private String path;
    public final String source;
    public final String extra;
    public final boolean builtIn;
    public final int kind;
    private DiyFont font;
    private int status;

    public FontInfo(String name, String path, String source, String extra, boolean builtIn, int kind) {
        this.name = name;
        this.path = path;
        this.source = source;
        this.extra = extra;
        this.builtIn = builtIn;
        this.kind = kind;
    }

    public DiyFont getFont() {
        return font;
    }

    public void setFont(DiyFont font) {
        this.font = font;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public boolean isDownloaded() {
        return status == 2;
    }

    /** Takes the font's downloaded file as this font's file. */
    public void updateFontForInfo(DiyFont diyFont) {
        font = diyFont;
        path = diyFont.getLocalPath();
    }

    /** The typeface of the font's file, or the default one when there is no file. */
    public Typeface createTypeface(Context context) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return Typeface.DEFAULT;
        }
        try {
            return Typeface.createFromFile(path);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
