/*
 * Unsupported-operation exception for a missing Feature, whose message is rebuilt on each
 * getMessage call as "Missing " plus the feature's string form, or "Missing null".
 */
package play.error;

import com.google.android.gms.common.Feature;

/**
 * Thrown when a required feature is missing.
 */
public final class MissingFeatureException
        extends UnsupportedOperationException {
    private final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
