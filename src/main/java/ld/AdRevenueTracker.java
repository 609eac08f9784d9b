package ld;

/** An AppLovin MAX ad's oid for revenue reports: [name], else [defaultName]. */
public final class AdRevenueTracker {
    public final String defaultName;
    public String name;

    public AdRevenueTracker(String defaultName) {
        this.defaultName = defaultName;
    }
}
