package cleanup;

/** Releases what its owner no longer needs. */
public interface Cleaner {
    void clean();

    static void clean(Cleaner cleaner) {
        cleaner.clean();
    }
}
