package n2;

/** A tensor: its shape and its floats, packed in row-major order. */
public final class ShapedFloatArray {
    public final int[] shape;
    public final float[] data;

    public ShapedFloatArray(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        this.data = new float[size];
    }
}
