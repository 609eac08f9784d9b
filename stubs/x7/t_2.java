/* Stand-in for Firebase components (which the build does not carry): the empty provider and the no-op handler of an optional component. */
package x7;

import t8.a_2;
import t8.b_2;

public final class t_2 {
    /** The provider of a component that nothing has provided yet. */
    public static final b_2<Object> b = () -> null;
    /** A handler that does nothing with the provider it is given. */
    public static final a_2.a_3<Object> a = provider -> { };
}
