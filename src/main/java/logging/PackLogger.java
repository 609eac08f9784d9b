package logging;

/** Logs under one tag. */
public final class PackLogger {
    public final String tag;

    public PackLogger(String tag) {
        this.tag = tag;
    }
}
