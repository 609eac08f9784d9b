/* Stand-in for the Vungle (Liftoff) ads SDK's load error, which the build does not carry: the app's callback tables only pass it on. */
package adcore;

public class AdFailure {
}
