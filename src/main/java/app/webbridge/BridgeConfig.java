/*
 * Fixed bridge settings: disabled, with data and share policy left to JavaScript and both modes
 * set to JAVASCRIPT.
 */
package app.webbridge;

public final class BridgeConfig {
    public final DataPolicy  dataPolicy    = DataPolicy.DEFINED_BY_JAVASCRIPT;
    public final BridgeMode  fallbackMode;
    public final BridgeMode  nativeMode;
    public final SharePolicy sharePolicy   = SharePolicy.DEFINED_BY_JAVASCRIPT;
    public final boolean     enabled       = false;

    {
        nativeMode   = BridgeMode.JAVASCRIPT;
        fallbackMode = nativeMode;
    }
}
