package com.applovin.exoplayer2.c;

/** A decoder's output buffer; its owner takes it back once it has been read. */
public class i_2 {
    public long timeUs;

    /** Takes released output buffers back. */
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
