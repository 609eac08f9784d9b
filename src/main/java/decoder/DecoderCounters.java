package decoder;

/** Counts of what a decoder did, read under the object's own lock. */
public class DecoderCounters {
    public int decoderInitCount;
    public int decoderReleaseCount;
}
