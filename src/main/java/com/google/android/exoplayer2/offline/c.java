package com.google.android.exoplayer2.offline;

/** A progressive download; [e] hears its progress. */
public final class c {
    public b_2.a_2 e;
}
