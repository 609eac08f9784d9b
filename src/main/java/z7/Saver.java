package z7;

import h6.ThemeListFragment;

/** Saves state through its delegate. */
public final class Saver {
    public final ThemeListFragment.SaveCallback delegate;

    public Saver(ThemeListFragment.SaveCallback delegate) {
        this.delegate = delegate;
    }
}
