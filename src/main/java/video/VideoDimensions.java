package video;

/** Width and height of a decoded video. */
public interface VideoDimensions {
}
