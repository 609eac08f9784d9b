package com.bralerix.ui.themes.detail.style2;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.plugin.track.TrackSpec;

/** A theme's detail screen: reports under its theme's track info and records the unlock. */
public class ThemeDetailStyle2Activity extends AppCompatActivity {
    public static int sequence;

    private final TrackSpec themeInfo = new TrackSpec();
    public boolean unlocked;

    public TrackSpec getThemeInfo() {
        return themeInfo;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
