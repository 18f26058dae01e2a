// Generated form of the view binding for layout/app_bar_main.xml (written by hand: this build has no Android Gradle plugin).
package com.galdevia.moremedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevia.moremedia.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for app_bar_main: a LinearLayout root holding the history fragment container and the
 * toolbar. ActivityMainBinding.bind builds it from the included app bar view.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView historyFragment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind creates instances.
   */
  private AppBarMainBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView historyFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.historyFragment = historyFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; addView follows when attachToParent is true and fails
    // on a null parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id set to that view's id, skipping the return.
    missingId: {
      // Checked first, so when both views are missing the message names history_fragment.
      id = R.id.history_fragment;
      FragmentContainerView historyFragment = ViewBindings.findChildViewById(rootView, id);
      if (historyFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new AppBarMainBinding((LinearLayout) rootView, historyFragment, toolbar);
    }
    // The name, for example com.galdevia.moremedia:id/toolbar, makes the NullPointerException name
    // the missing view; when nested through ActivityMainBinding, this exception escapes from that
    // bind as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
