/*
 * Workflow action that refreshes the WebRTC connection status held in the autocapture state.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.video_capture.WebRtcState

internal class SetWebRtcStateAction(
  private val workflow: GovernmentIdWorkflow
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    // If the flow has moved past autocapture by the time this runs, the update is skipped.
    val state = (updater.state as? GovernmentIdState.WaitForAutocapture) ?: return
    updater.state = state.copy(
      webRtcState = if (workflow.videoCaptureHelper.isWebRtcConnected()) {
        WebRtcState.Connected
      } else {
        WebRtcState.Disconnected
      }
    )
  }
}
