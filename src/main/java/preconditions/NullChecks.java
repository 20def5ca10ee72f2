package preconditions;

/** Argument checks. */
public final class NullChecks {

    private NullChecks() {
    }

    /**
     * Returns the reference, and throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
