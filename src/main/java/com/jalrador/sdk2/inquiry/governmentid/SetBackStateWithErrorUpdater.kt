/*
 * An updater that returns to the state stored as backState, copied with the given error message.
 * When backState is null, the state is left unchanged.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

internal class SetBackStateWithErrorUpdater(private val errorMessage: String) :
    (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        updater.state.backState?.let { updater.state = it.copyWithErrorMessage(errorMessage) }
    }
}
