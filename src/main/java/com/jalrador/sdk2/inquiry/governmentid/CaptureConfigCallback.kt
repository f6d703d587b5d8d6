/*
 * Turns a tap on the captured-image review screen into the next step, chosen by which kind of
 * capture config the screen was rendered with. An auto-classify config enqueues a retry request,
 * while an ID capture config calls moveToNextStep straight away with that config's id.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Keeps the render-time state and props so that the branch taken depends on what the screen was
 * drawn from.
 */
internal class CaptureConfigCallback(
  private val captureConfig: CaptureConfig,
  private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
  private val workflow: GovernmentIdWorkflow,
  private val renderState: GovernmentIdState,
  private val renderProps: GovernmentIdWorkflow.Input
) : () -> Unit {

  override fun invoke() {
    when (captureConfig) {
      is CaptureConfig.AutoClassifyConfig -> {
        // The retry flag is set through the action sink, so the update runs against whatever state
        // is current when the runtime applies it.
        context.actionSink.send(
          workflow.action(update = SetRetryRequestedAction)
        )
      }

      is CaptureConfig.IdCaptureConfig -> {
        // Requires renderState to be ReviewCapturedImage, and it is called directly rather than
        // through the sink.
        renderState.moveToNextStep(
          context,
          renderProps,
          (renderState as GovernmentIdState.ReviewCapturedImage).idForReview,
          captureConfig.id,
          workflow.videoCaptureHelper,
          renderState.cameraProperties
        )
      }
    }
  }
}
