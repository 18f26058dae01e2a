package play.error;

import f3.d_2;

/**
 * Thrown when a required feature is missing.
 */
public final class MissingFeatureException
        extends UnsupportedOperationException {
    private final d_2 feature;

    public MissingFeatureException(d_2 feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        // The message is built on each call; a null feature gives "Missing null".
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
