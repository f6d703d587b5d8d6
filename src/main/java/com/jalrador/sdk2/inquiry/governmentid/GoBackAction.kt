/*
 * Wraps a render context and a workflow in a no-argument callback that calls goBack, passing it
 * the context and the workflow's video capture helper.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow

internal class GoBackAction(
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val workflow: GovernmentIdWorkflow
) : () -> Unit {
    override fun invoke() {
        goBack(
            context = context,
            videoCaptureHelper = workflow.videoCaptureHelper
        )
    }
}
