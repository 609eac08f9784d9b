/* Stand-in for the Facebook SDK's launch source info (internal in facebook-core, no public counterpart). */
package appsession;

public class SourceAppInfo {
    /** The app that opened this one; null when unknown. */
    public String callingPackage;

    @Override
    public String toString() {
        return callingPackage;
    }
}
