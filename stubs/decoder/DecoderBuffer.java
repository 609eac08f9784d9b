/* Stand-in for ExoPlayer's video decoder output buffer internals, which have no public counterpart: the app's callback tables only pass it on. */
package decoder;

public class DecoderBuffer {
}
