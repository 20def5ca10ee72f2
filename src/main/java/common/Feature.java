package common;

/**
 * A named feature at a given version.
 */
public final class Feature {

    private final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
