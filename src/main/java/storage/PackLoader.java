package storage;

/** Loads the stored packs. */
public interface PackLoader {
    Object load();
}
