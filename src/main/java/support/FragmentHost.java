package support;

import android.os.Bundle;

/** A host of fragments that is handed their results. */
public final class FragmentHost {
    private FragmentHost() {
    }

    public interface Callback {
        void onFragmentResult(String requestKey, Bundle result);
    }
}
