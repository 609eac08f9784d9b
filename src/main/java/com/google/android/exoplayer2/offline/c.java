package com.google.android.exoplayer2.offline;

/** A progressive download; [e] hears its progress. */
public final class c {
    public Downloader.ProgressListener e;
}
