/*
 * Callback interface that delivers a referrer string and an advertising ID together in one call.
 */
package app.push;

public interface ResultCallback {

    void onResult(String referrer, String gaid);
}
