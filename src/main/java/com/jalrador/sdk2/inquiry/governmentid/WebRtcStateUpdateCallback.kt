/*
 * Callback handed to the autocapture state that queues a WebRTC status refresh whenever it is
 * called.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class WebRtcStateUpdateCallback(
  private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
  private val workflow: GovernmentIdWorkflow
) : () -> Unit {

  override fun invoke() {
    // It carries no status value, because SetWebRtcStateAction re-reads the connection itself when
    // applied.
    context.actionSink.send(
      workflow.action(update = SetWebRtcStateAction(workflow))
    )
  }
}
