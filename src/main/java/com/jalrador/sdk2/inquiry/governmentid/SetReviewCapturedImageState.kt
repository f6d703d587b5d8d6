/*
 * An updater that replaces the current state with the render-time state, with its error cleared.
 * That state must be ReviewCapturedImage, or the cast throws.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

internal class SetReviewCapturedImageState(private val renderState: GovernmentIdState) :
    (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        updater.state = (renderState as GovernmentIdState.ReviewCapturedImage).copy(error = null)
    }
}
