// Generated form of the view binding for layout/activity_video_content.xml (written by hand: this build has no Android Gradle plugin).
package com.galdevia.moremedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevia.moremedia.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for activity_video_content: a LinearLayout root with a media3 PlayerView and a toolbar.
 */
public final class ActivityVideoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Toolbar videocontentToolbar;

  /**
   * Private constructor; callers get instances from inflate or bind.
   */
  private ActivityVideoContentBinding(@NonNull LinearLayout rootView, @NonNull PlayerView playerView,
      @NonNull Toolbar videocontentToolbar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.videocontentToolbar = videocontentToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; the optional addView below does the attaching
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this labelled block, and leaving it this way leads to the
    // exception.
    missingId: {
      // id is set before each lookup so the exception can name whichever view was absent;
      // player_view is checked before the toolbar.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.videocontent_toolbar;
      Toolbar videocontentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (videocontentToolbar == null) {
        break missingId;
      }

      // Reached only when both views exist; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityVideoContentBinding((LinearLayout) rootView, playerView, videocontentToolbar);
    }
    // getResourceName turns the int id into a name such as com.galdevia.moremedia:id/player_view
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
