// Generated form of the view binding for layout/activity_web_content.xml (written by hand: this build has no Android Gradle plugin).
package com.galdevia.moremedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevia.moremedia.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for activity_web_content: a LinearLayout root holding a toolbar, a WebView and a
 * progress bar, each required by bind.
 */
public final class ActivityWebContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webcontentProgressbar;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private ActivityWebContentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView webView, @NonNull ProgressBar webcontentProgressbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webcontentProgressbar = webcontentProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off, whatever the argument, so addView below is the only
    // attaching step; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run toolbar, web view, progress bar; the first null result ends the block and later
    // lookups are not attempted.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Typed by assignment: a view with id web_view that is not a WebView throws
      // ClassCastException rather than breaking out.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webcontent_progressbar;
      ProgressBar webcontentProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webcontentProgressbar == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout; no lookup is done for it.
      return new ActivityWebContentBinding((LinearLayout) rootView, toolbar, webView, webcontentProgressbar);
    }
    // id holds the id of the lookup that failed; its resource name, for example
    // com.galdevia.moremedia:id/webcontent_progressbar, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
