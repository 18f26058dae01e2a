/*
 * Base activity that builds its view binding from a subclass factory and keeps the display
 * language in step with stored settings. onCreate sets the binding root as content. Each onResume
 * compares the stored language with the configuration's first locale, reapplying it and recreating
 * the activity on mismatch or when the shared static flag is set.
 */
package app.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.media.repository.SettingsStore;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.language.AppLanguage;

import media.ui.ObjectIdentity;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
	public static final Companion Companion = new Companion(null);
	
	public static final int $stable;
	
	/**
	 * getClass gives the runtime subclass, so logs name the concrete activity.
	 */
	private final String tag = getClass().getSimpleName();
	/**
	 * Resolved once on first getPreferences call, from onResume, then cached; no qualifier or
	 * parameters are passed.
	 */
	private final Lazy preferences = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsStoreProvider(this, null, null));
	
	public T binding;
	private static boolean localeApplied;
	
	public final T getBinding() {
		T obj = this.binding;
		if (obj != null) {
			return obj;
		}
		// This call throws when binding is read before onCreate sets it, so the return is never
		// reached.
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		return null;
	}
	
	public abstract Function0<T> getBindingFactory();
	
	private SettingsStore getPreferences() {
		return (SettingsStore) this.preferences.getValue();
	}
	
	private void applyLocale(Configuration configuration, Resources resources, Locale locale) {
		Locale.setDefault(locale);
		configuration.locale = locale;
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		// Recreating rebuilds the views so their resources load under the updated configuration.
		recreate();
	}
	
	private void updateLocale() {
		AppLanguage language = getPreferences().getLanguage();
		Configuration configuration = getResources().getConfiguration();
		Locale firstLocale = configuration.getLocales().get(0);
		// Skips only when the flag is clear and the languages match; a set flag forces a reapply
		// even on a match.
		if (!localeApplied && language.matches(firstLocale)) {
			return;
		}
		Resources resources = getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
		Locale locale = new Locale(language.name());
		applyLocale(configuration, resources, locale);
		// The flag is static, so the first BaseActivity to resume after it was set consumes it.
		localeApplied = false;
	}
	
	public final void setBinding(T viewBinding) {
		Intrinsics.checkNotNullParameter(viewBinding, "<set-?>");
		this.binding = viewBinding;
	}
	
	@Override
	public final void finalize() {
		Log.wtf("MoreMedia", "❌❌ " + this.tag + " FINALIZE " + ObjectIdentity.idString(this));
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		Log.v("MoreMedia", "🔥🔥 " + this.tag + " CREATE " + ObjectIdentity.idString(this));
		super.onCreate(bundle);
		// Must run before getBinding on the next line, which throws while binding is unset.
		setBinding(getBindingFactory().invoke());
		setContentView(getBinding().getRoot());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		updateLocale();
	}
	
	/**
	 * Passing true makes the next resumed BaseActivity reapply its locale once.
	 */
	public static final void setLocaleApplied(boolean localeApplied) {
		BaseActivity.localeApplied = localeApplied;
	}
	
	static {
		$stable = 8;
	}
	
	public static final class Companion {
		private Companion() {
		}
		
		public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
		
		public final void setLocaleApplied(boolean localeApplied) {
			BaseActivity.setLocaleApplied(localeApplied);
		}
	}
}
