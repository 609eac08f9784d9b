/* Stand-in for Firebase components (which the build does not carry): an optional component, provided at most once. */
package x7;

import t8.a_2;
import t8.b_2;

public final class u_2 {
    /** The handler waiting for the provider. */
    public a_2.a_3 a = t_2.a;
    /** The provider, t_2.b until one is provided. */
    public volatile b_2 b = t_2.b;
}
