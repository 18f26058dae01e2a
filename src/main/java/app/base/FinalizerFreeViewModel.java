package app.base;

import androidx.lifecycle.Q_2;

public class FinalizerFreeViewModel extends Q_2 {
	/**
	 * This is an empty final override, so subclasses cannot add a finalizer of their own.
	 */
	@Override
	public final void finalize() {
	}
}
