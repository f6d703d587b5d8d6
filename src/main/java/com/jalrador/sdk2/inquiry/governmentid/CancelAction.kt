/*
 * Wraps a render context in a no-argument callback that calls cancel with that context each time
 * it is invoked.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow

internal class CancelAction(
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext
) : () -> Unit {
    override fun invoke() {
        cancel(context = context)
    }
}
