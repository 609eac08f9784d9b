package android.support.v4.media;

import androidx.lifecycle.MutableLiveData;

/** The app's live-data helper that R8 outlined into this package. */
public final class g {
    private g() {
    }

    /** Sets the live data to the number, on the main thread. */
    public static void d(int value, MutableLiveData<Integer> data) {
        data.setValue(value);
    }
}
