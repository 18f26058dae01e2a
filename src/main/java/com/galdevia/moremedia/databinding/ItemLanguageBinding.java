// Generated form of the view binding for layout/item_language.xml (written by hand: this build has no Android Gradle plugin).
package com.galdevia.moremedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galdevia.moremedia.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * The layout is a single CheckedTextView with no children, so the binding has no child fields and
 * exposes that view only through getRoot.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemLanguageBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time and casting null succeeds, so without this guard a
    // binding could hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CheckedTextView fails this cast with ClassCastException.
    return new ItemLanguageBinding((CheckedTextView) rootView);
  }
}
