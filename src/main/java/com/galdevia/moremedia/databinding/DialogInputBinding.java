// Written by hand in the form the view binder generates for res/layout/dialog_input.xml.
package com.galdevia.moremedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevia.moremedia.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the dialog layout's root and four of its child views. bind resolves them once, and the
 * fields are final, so a binding always refers to the views it was built from.
 */
public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout fieldInput;

  @NonNull
  public final TextInputLayout fieldInputMultiline;

  /**
   * Same object as rootView: bind casts the root view itself instead of looking it up, so root and
   * getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout fieldInput,
      @NonNull TextInputLayout fieldInputMultiline, @NonNull LinearLayout root,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.fieldInput = fieldInput;
    this.fieldInputMultiline = fieldInputMultiline;
    this.root = root;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false means the parent only supplies layout params for the root's
    // layout_ attributes, and addView attaches only when asked; a true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the view that was not
    // found; if fieldInput exists but fieldInputMultiline does not, the message names
    // fieldInputMultiline.
    int id;
    missingId: {
      id = R.id.fieldInput;
      TextInputLayout fieldInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldInput == null) {
        break missingId;
      }

      id = R.id.fieldInputMultiline;
      TextInputLayout fieldInputMultiline = ViewBindings.findChildViewById(rootView, id);
      if (fieldInputMultiline == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails here with
      // ClassCastException, not with the missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogInputBinding((LinearLayout) rootView, fieldInput, fieldInputMultiline, root,
          txtMessage, txtTitle);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
