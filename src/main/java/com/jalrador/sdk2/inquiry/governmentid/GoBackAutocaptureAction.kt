/*
 * Builds and applies the state change for going back from captured-image review to autocapture of
 * the same part. The render-time review state supplies the part being captured. The live updater
 * state supplies the upload and part progress, so that uploads which started after rendering are
 * kept.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.video_capture.WebRtcState

// Returns from image review to autocapture for the same part, marked as a back navigation.
internal class GoBackAutocaptureAction(
  private val renderState: GovernmentIdState,
  private val captureConfig: CaptureConfig,
  private val renderProps: GovernmentIdWorkflow.Input,
  private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
  private val workflow: GovernmentIdWorkflow
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {

  /**
   * Requires renderState to be ReviewCapturedImage. The new state replaces the current one
   * whatever its type.
   */
  override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    // WebRTC starts Disconnected here. The attached callback later refreshes it through
    // SetWebRtcStateAction, and the manual-capture default comes from props for the side of the
    // current part.
    val autocapture = GovernmentIdState.WaitForAutocapture(
      currentPart = (renderState as GovernmentIdState.ReviewCapturedImage).currentPart,
      uploadingIds = updater.state.uploadingIds,
      captureConfig = captureConfig,
      manualCaptureDefaultState = updater.props.getManualCaptureDefaultState(renderState.currentPart.side),
      parts = updater.state.parts,
      partIndex = updater.state.partIndex,
      backState = updater.createBackState(false),
      webRtcState = WebRtcState.Disconnected,
      webRtcJwt = renderProps.videoCaptureConfig.webRtcJwt,
      webRtcStateUpdateCallback = WebRtcStateUpdateCallback(context, workflow)
    )
    // The flag is set on the instance before it becomes the state, so the first render of the new
    // state already carries it.
    autocapture.didGoBack = true
    updater.state = autocapture
  }
}
