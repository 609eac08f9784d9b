/* Stand-in for an ad SDK's ad data, which the build does not carry: the app's callback tables only pass it on. */
package adcore;

public class AdPayload {
}
