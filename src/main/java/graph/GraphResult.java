package graph;

/** The answer to one request of a batch. */
public interface GraphResult {
}
