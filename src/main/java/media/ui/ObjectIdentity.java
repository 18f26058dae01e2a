/*
 * Hex of System.identityHashCode, so an overridden hashCode does not change it, though two objects
 * may still share one value.
 */
package media.ui;

/** Names one object instance in log lines. */
public final class ObjectIdentity {
	private ObjectIdentity() {
	}

	public static String idString(Object object) {
		return Integer.toHexString(System.identityHashCode(object));
	}
}
