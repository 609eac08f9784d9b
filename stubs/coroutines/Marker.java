/* Stand-in for kotlinx.coroutines' internal marker symbol (no public counterpart): a named constant. */
package coroutines;

public final class Marker {
    public final String name;

    public Marker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
