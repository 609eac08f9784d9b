package encoding;

/** The encoding that stored pack rows are written in, by name. */
public final class PackEncoding {
    public final String name;

    public PackEncoding(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
