/*
 * Button callback that queues the back navigation from image review as a workflow action, rather
 * than changing state inside the UI handler.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class GoBackCallback(
  private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
  private val workflow: GovernmentIdWorkflow,
  private val renderState: GovernmentIdState,
  private val captureConfig: CaptureConfig,
  private val renderProps: GovernmentIdWorkflow.Input
) : () -> Unit {
  override fun invoke() {
    // The action is built on every tap. Its updater sees the state current at the time it is
    // applied, and the captured values are from rendering.
    context.actionSink.send(
      workflow.action(
        update = GoBackAutocaptureAction(renderState, captureConfig, renderProps, context, workflow)
      )
    )
  }
}
