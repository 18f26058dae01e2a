// Written by hand in the form the view binder generates for res/layout/dialog_remember_choice.xml.
package com.galdevia.moremedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevia.moremedia.R;

/**
 * Binds a FrameLayout root holding one checkbox; the constructor is private, so bind, reached
 * directly or through inflate, is the only way to get a binding.
 */
public final class DialogRememberChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkRememberChoice;

  private DialogRememberChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkRememberChoice) {
    this.rootView = rootView;
    this.checkRememberChoice = checkRememberChoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRememberChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRememberChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout_ attributes become layout params for the given parent without adding the
    // view; addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remember_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRememberChoiceBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block ends either in the constructor or, when no view has
    // that ID, in the exception that names it.
    missingId: {
      id = R.id.checkRememberChoice;
      CheckBox checkRememberChoice = ViewBindings.findChildViewById(rootView, id);
      if (checkRememberChoice == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so the layout's top-level element must be a
      // FrameLayout.
      return new DialogRememberChoiceBinding((FrameLayout) rootView, checkRememberChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
