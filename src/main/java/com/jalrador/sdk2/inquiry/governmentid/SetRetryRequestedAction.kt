/*
 * Singleton action that flags a retry on the captured-image review state. It holds no data, so one
 * instance serves every send.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

internal object SetRetryRequestedAction : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    // Any other state is left as it is.
    val state = (updater.state as? GovernmentIdState.ReviewCapturedImage) ?: return
    // copy keeps every other field of the review state.
    updater.state = state.copy(retryRequested = true)
  }
}
