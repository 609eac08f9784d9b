package d8;

/** Sends crash reports; the continuation of a send deletes the report file it sent. */
public final class ReportUploader {
}
