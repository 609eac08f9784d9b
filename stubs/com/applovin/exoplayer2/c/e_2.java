/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.exoplayer2.c;

/** The SDK's bundled player's decoder counters. */
public final class e_2 {
    public int renderedOutputBufferCount;
}
