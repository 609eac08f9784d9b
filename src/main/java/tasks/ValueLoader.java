package tasks;

/** Loads a value, or fails with the exception it throws. */
public interface ValueLoader {
    Object load() throws Exception;
}
