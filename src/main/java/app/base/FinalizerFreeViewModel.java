/*
 * ViewModel base whose finalize is final and empty, so subclasses cannot override it.
 */
package app.base;

import androidx.lifecycle.ViewModel;

public class FinalizerFreeViewModel extends ViewModel {
	@Override
	public final void finalize() {
	}
}
