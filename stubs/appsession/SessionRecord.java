/* Stand-in for the Facebook SDK's session info (internal in facebook-core, no public counterpart): the fields the app's deactivation log reads. */
package appsession;

public class SessionRecord {
    /** The gap since the last session, in ms. */
    public Long diffFromLastSession;
    public Long lastEventTime;
    public Long startTime;
    public int interruptionCount;
    public SourceAppInfo sourceApplication;
}
