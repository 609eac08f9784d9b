package source;

/** Describes a media source's periods. */
public interface SourceInfo {
    /** Identifies one period of a media source. */
    interface PeriodKey {
    }
}
