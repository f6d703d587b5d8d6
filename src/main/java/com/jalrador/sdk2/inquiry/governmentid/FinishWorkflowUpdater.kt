/*
 * Supplies an updater function that, when run inside a workflow action, passes Output.Finished and
 * the stored render context to workflow.setOutputForWorkflow, while leaving the updater's state
 * unchanged.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

internal class FinishWorkflowUpdater(
    private val workflow: GovernmentIdWorkflow,
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        workflow.setOutputForWorkflow(context, GovernmentIdWorkflow.Output.Finished)
    }
}
