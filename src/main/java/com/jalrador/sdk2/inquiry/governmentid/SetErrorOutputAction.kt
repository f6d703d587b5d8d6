/*
 * Workflow action that reports a failed auto-classify response as an Error output carrying its
 * cause.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.network.AutoClassifyWorker

internal class SetErrorOutputAction(
  private val workflow: GovernmentIdWorkflow,
  private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
  private val response: AutoClassifyWorker.Response
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {

  /**
   * The updater's state is neither read nor changed. The response must be Response.Error.
   */
  override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    // The output is routed through the workflow's own helper along with the render context, rather
    // than being set on the updater.
    workflow.setOutputForWorkflow(
      context,
      GovernmentIdWorkflow.Output.Error(
        (response as AutoClassifyWorker.Response.Error).cause
      )
    )
  }
}
