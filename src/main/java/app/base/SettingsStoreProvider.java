package app.base;

import android.content.ComponentCallbacks;

import app.media.repository.SettingsStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * A deferred SettingsStore lookup; qualifier and parameters may be null, as BaseActivity passes
 * them.
 */
public final class SettingsStoreProvider extends Lambda implements Function0 {
	final ComponentCallbacks callbacks;
	final g7.a_2 qualifier;
	final Function0 parameters;
	
	public SettingsStoreProvider(ComponentCallbacks componentCallbacks, g7.a_2 qualifier, Function0 function0) {
		super(0);
		this.callbacks = componentCallbacks;
		this.qualifier = qualifier;
		this.parameters = function0;
	}
	
	@Override
	public final Object invoke() {
		ComponentCallbacks componentCallbacks = this.callbacks;
		g7.a_2 qualifier = this.qualifier;
		Function0 function0 = this.parameters;
		// This runs only when the lazy in BaseActivity is first read, not when the provider is
		// constructed.
		return Q6.a_2.a(componentCallbacks).b(Reflection.getOrCreateKotlinClass(SettingsStore.class), qualifier, function0);
	}
}
