package c4;

/** Produces a value when asked. */
public interface Producer {
    Object produce();
}
