package player;

import source.SourceInfo;

/** The player's list of media sources, which reports period events to one listener. */
public class SourceList {
    public final EventListener eventListener;

    public SourceList(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Told about a period of one of the sources. */
    public interface EventListener {
        void onPeriodEvent(int windowIndex, SourceInfo.PeriodKey periodKey);
    }

    /** Forwards one source's events to the list's listener. */
    public static final class EventForwarder {
        public final SourceList outer;

        public EventForwarder(SourceList outer) {
            this.outer = outer;
        }
    }
}
