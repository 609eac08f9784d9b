package ads;

/** An ad's ids for revenue reports: the placement id when it has one, else the ad unit id. */
public final class AdContext {
    public final String adUnitId;
    public final String placementId;

    public AdContext(String adUnitId, String placementId) {
        this.adUnitId = adUnitId;
        this.placementId = placementId;
    }
}
