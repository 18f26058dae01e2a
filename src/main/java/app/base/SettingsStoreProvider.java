/*
 * Zero-argument function that fetches the SettingsStore from the Koin container reachable through
 * the given ComponentCallbacks, forwarding the stored qualifier and parameters. BaseActivity wraps
 * it in a synchronized lazy, so the lookup runs on first access.
 */
package app.base;

import android.content.ComponentCallbacks;

import app.media.repository.SettingsStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class SettingsStoreProvider extends Lambda implements Function0 {
	final ComponentCallbacks callbacks;
	final Qualifier qualifier;
	final Function0 parameters;
	
	public SettingsStoreProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
		// Arity 0 matches Function0.
		super(0);
		this.callbacks = componentCallbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}
	
	@Override
	public final Object invoke() {
		return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(SettingsStore.class), this.qualifier, this.parameters);
	}
}
