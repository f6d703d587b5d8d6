/*
 * A callback that, when invoked, sends a workflow action to the render context's action sink. The
 * action's update is SetReviewSelectedImageState, built from the state captured at render time.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class SendReviewSelectedImageAction(
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val workflow: GovernmentIdWorkflow,
    private val renderState: GovernmentIdState
) : () -> Unit {
    override fun invoke() {
        context.actionSink.send(
            workflow.action(update = SetReviewSelectedImageState(renderState))
        )
    }
}
