/*
 * One Screen subclass per state, built anew on every render from the live state. A host shows the
 * fields and calls the callbacks, which send actions that change the workflow's state.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.GovernmentIdImage
import com.jalrador.sdk2.inquiry.governmentid.video_capture.WebRtcState
import com.jalrador.sdk2.inquiry.steps.ui.components.InputSelectBoxComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.Option

/**
 * The renderings of GovernmentIdWorkflow: one screen per state, with the callbacks of its controls.
 */
sealed class Screen {

  /**
   * onCameraSelected leads to the camera, and onImageSelected leads straight to an upload review.
   * error shows the message set on the state.
   */
  class ChooseCaptureMethodScreen(
    val side: GovernmentId.Side,
    val error: String?,
    val onCameraSelected: () -> Unit,
    // Frames of an image picked from the device.
    val onImageSelected: (List<String>) -> Unit,
    val onBack: () -> Unit,
    val onCancel: () -> Unit
  ) : Screen()

  // The camera hands its frames to onCaptured, or its failure to onCaptureFailed. The video
  // connection calls onWebRtcStateChanged when it connects or drops.
  class WaitForAutocaptureScreen(
    val side: GovernmentId.Side,
    val manualCaptureEnabled: Boolean,
    val didGoBack: Boolean,
    val webRtcJwt: String?,
    val webRtcState: WebRtcState,
    val onWebRtcStateChanged: () -> Unit,
    val onCaptured: (List<String>, CameraProperties) -> Unit,
    val onCaptureFailed: (String) -> Unit,
    val onBack: () -> Unit,
    val onCancel: () -> Unit
  ) : Screen()

  /**
   * classifying is true while the server classifies this image. image.idClass is null until an ID
   * is known.
   */
  class ReviewCapturedImageScreen(
    val image: GovernmentIdImage,
    val classifying: Boolean,
    val error: String?,
    val onAccept: () -> Unit,
    val onRetake: () -> Unit,
    val onErrorDismissed: () -> Unit,
    val onBack: () -> Unit,
    val onCancel: () -> Unit
  ) : Screen()

  class ReviewSelectedImageScreen(
    val image: GovernmentIdImage,
    val error: String?,
    val onAccept: () -> Unit,
    val onErrorDismissed: () -> Unit,
    val onBack: () -> Unit,
    val onCancel: () -> Unit
  ) : Screen()

  /**
   * onCountrySelected and onIdClassSelected each take one of their component's options. Each
   * selection renders a new screen with the choice in selectedOptions. continueButtonEnabled tells
   * whether onContinue is offered.
   */
  class AutoClassificationSelectCountryAndIdClassScreen(
    val subtitle: String,
    val styles: GovernmentIdWorkflow.Input.Styles?,
    val countrySelectComponent: InputSelectBoxComponent,
    val idClassSelectComponent: InputSelectBoxComponent,
    val countrySelectTitle: String,
    val idClassSelectTitle: String,
    val continueButtonText: String,
    val backButtonText: String,
    val continueButtonEnabled: Boolean,
    val onCountrySelected: (Option) -> Unit,
    val onIdClassSelected: (Option) -> Unit,
    val onContinue: () -> Unit,
    val onBackPressed: () -> Unit,
    val onExit: () -> Unit
  ) : Screen()

  /**
   * Shown while the IDs are being submitted.
   */
  class SubmittingScreen(
    val onBack: () -> Unit,
    val onCancel: () -> Unit
  ) : Screen()
}
