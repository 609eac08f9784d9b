package audio;

import decoder.DecoderCounters;

/** An audio renderer that decodes its stream; told when its decoder is released. */
public interface AudioDecoderRenderer {
    void onDecoderDisabled(DecoderCounters counters);

    /** Posts a renderer's decoder events to it. */
    final class EventDispatcher {
        public final AudioDecoderRenderer renderer;

        public EventDispatcher(AudioDecoderRenderer renderer) {
            this.renderer = renderer;
        }
    }
}
