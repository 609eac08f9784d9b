/* Stand-in for the Facebook SDK's in-app purchase logger (which the build does not carry); the store's billing is not present, so a details query finds nothing and goes straight on. */
package k2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class g {
    public static final b_2 s = new b_2();

    /** The purchase ids found in the purchase history. */
    public final Set<String> r = new LinkedHashSet<>();

    /** Queries the details of the given purchases, then runs the next step. */
    public void a(ArrayList<String> purchaseIds, Runnable then) {
        then.run();
    }

    /** The logger's shared state. */
    public static final class b_2 {
    }
}
