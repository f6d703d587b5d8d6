/*
 * Handles a failed verification submission inside a workflow action. If the failure is recoverable
 * and a backState exists, it restores that backState with a localized network error message.
 * Otherwise it passes an Error output carrying the failure cause to the workflow.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.network.SubmitVerificationWorker

internal class HandleSubmitErrorUpdater(
    private val response: SubmitVerificationWorker.Response,
    private val workflow: GovernmentIdWorkflow,
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext
) :
    (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        val backState = updater.state.backState
        // Recoverable errors return to the previous state with a message; anything else ends the workflow.
        if ((response as SubmitVerificationWorker.Response.Error).cause.isRecoverable && backState != null) {
            updater.state = backState.copyWithErrorMessage(
                errorMessage = workflow.applicationContext.getString(
                    com.jalrador.sdk2.inquiry.resources.R.string.pi2_network_connection_error
                )
            )
        } else {
            workflow.setOutputForWorkflow(
                context,
                GovernmentIdWorkflow.Output.Error(response.cause)
            )
        }
    }
}
