/* Stand-in for Firebase's thread factory (firebase-common's CustomThreadFactory, package-private there): the priority and thread policy that the app's callback tables apply to the thread that runs a task. */
package threads;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
