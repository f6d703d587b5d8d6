/*
 * Callback that emits the Canceled output to the given sink without touching state.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.Sink

/**
 * The sink is supplied by the caller.
 */
internal class SendCanceledCallback(
  private val sink: Sink<GovernmentIdWorkflow.Output>
) : () -> Unit {

  override fun invoke() {
    sink.send(GovernmentIdWorkflow.Output.Canceled)
  }
}
