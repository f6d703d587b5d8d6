/*
 * An updater that moves the government ID flow from choosing a capture method to waiting for
 * autocapture. It builds the new state from two sources. The render-time state supplies the
 * current part, the uploading IDs and the ID, while the live updater state supplies the parts and
 * the part index. Render props supply the manual capture default and the WebRTC token.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.video_capture.WebRtcState

internal class SetWaitForAutocaptureState(
    private val renderState: GovernmentIdState,
    private val renderProps: GovernmentIdWorkflow.Input,
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val workflow: GovernmentIdWorkflow
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        // Only applies while the capture method is still being chosen.
        val choose = updater.state as? GovernmentIdState.ChooseCaptureMethod ?: return

        updater.state = GovernmentIdState.WaitForAutocapture(
            currentPart = (renderState as GovernmentIdState.ChooseCaptureMethod).currentPart,
            uploadingIds = renderState.uploadingIds,
            captureConfig = CaptureConfig.IdCaptureConfig(renderState.id),
            manualCaptureDefaultState = renderProps.getManualCaptureDefaultState(
                currentIdClass = renderState.currentPart.side
            ),
            parts = choose.parts,
            partIndex = choose.partIndex,
            backState = updater.createBackState(),
            webRtcState = WebRtcState.Disconnected,
            webRtcJwt = renderProps.videoCaptureConfig.webRtcJwt,
            webRtcStateUpdateCallback = WebRtcStateUpdateCallback(context, workflow)
        )
    }
}
