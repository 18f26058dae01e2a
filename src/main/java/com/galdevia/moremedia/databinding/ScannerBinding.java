// Written by hand in the form the view binder generates for res/layout/scanner.xml.
package com.galdevia.moremedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import camera.ScannerCameraView;
import com.galdevia.moremedia.R;
import com.galdevia.moremedia.ui.scanner.ScanLineView;
import com.galdevia.moremedia.ui.scanner.ViewportView;

/**
 * Holds the scanner screen's FrameLayout root and seven of its descendants: the camera view, two
 * ViewportView frames, a ScanLineView, a ComposeView and two buttons. bind resolves all of them in
 * one pass, so a binding exists only when every one is present.
 */
public final class ScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScannerCameraView scannerCameraView;

  @NonNull
  public final ImageButton scannerCloseButton;

  @NonNull
  public final ComposeView scannerComposeView;

  /**
   * scannerImageRecFrame and scannerOcrFrame share the ViewportView type, so only their IDs tell
   * them apart; swapping those IDs in the layout would swap these fields without any error.
   */
  @NonNull
  public final ViewportView scannerImageRecFrame;

  @NonNull
  public final ViewportView scannerOcrFrame;

  @NonNull
  public final ScanLineView scannerPulseView;

  @NonNull
  public final Button scannerZoomButton;

  private ScannerBinding(@NonNull FrameLayout rootView,
      @NonNull ScannerCameraView scannerCameraView, @NonNull ImageButton scannerCloseButton,
      @NonNull ComposeView scannerComposeView, @NonNull ViewportView scannerImageRecFrame,
      @NonNull ViewportView scannerOcrFrame, @NonNull ScanLineView scannerPulseView,
      @NonNull Button scannerZoomButton) {
    this.rootView = rootView;
    this.scannerCameraView = scannerCameraView;
    this.scannerCloseButton = scannerCloseButton;
    this.scannerComposeView = scannerComposeView;
    this.scannerImageRecFrame = scannerImageRecFrame;
    this.scannerOcrFrame = scannerOcrFrame;
    this.scannerPulseView = scannerPulseView;
    this.scannerZoomButton = scannerZoomButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the root gets layout params from it;
    // addView below attaches only on request, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when one fails the exception names that view. Lookups run
    // in field order from scanner_camera_view to scanner_zoom_button, so when several views are
    // absent only the first in that order is reported.
    int id;
    missingId: {
      id = R.id.scanner_camera_view;
      // The lookup's type is taken from this assignment; a view with the right ID but another
      // class fails with ClassCastException instead of the missing-view message.
      ScannerCameraView scannerCameraView = ViewBindings.findChildViewById(rootView, id);
      if (scannerCameraView == null) {
        break missingId;
      }

      id = R.id.scanner_close_button;
      ImageButton scannerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (scannerCloseButton == null) {
        break missingId;
      }

      id = R.id.scanner_compose_view;
      ComposeView scannerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (scannerComposeView == null) {
        break missingId;
      }

      id = R.id.scanner_image_rec_frame;
      ViewportView scannerImageRecFrame = ViewBindings.findChildViewById(rootView, id);
      if (scannerImageRecFrame == null) {
        break missingId;
      }

      id = R.id.scanner_ocr_frame;
      ViewportView scannerOcrFrame = ViewBindings.findChildViewById(rootView, id);
      if (scannerOcrFrame == null) {
        break missingId;
      }

      id = R.id.scanner_pulse_view;
      ScanLineView scannerPulseView = ViewBindings.findChildViewById(rootView, id);
      if (scannerPulseView == null) {
        break missingId;
      }

      id = R.id.scanner_zoom_button;
      Button scannerZoomButton = ViewBindings.findChildViewById(rootView, id);
      if (scannerZoomButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level element must be a FrameLayout.
      return new ScannerBinding((FrameLayout) rootView, scannerCameraView, scannerCloseButton,
          scannerComposeView, scannerImageRecFrame, scannerOcrFrame, scannerPulseView,
          scannerZoomButton);
    }
    // getResourceName turns the numeric ID of the view that was not found into package:id/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
