package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.camera.CameraProperties

internal class MoveToNextStepAction(
    private val renderState: GovernmentIdState,
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val renderProps: GovernmentIdWorkflow.Input,
    private val workflow: GovernmentIdWorkflow
) : () -> Unit {
    /**
     * Both casts require renderState to be ReviewSelectedImage or they throw ClassCastException. A
     * fresh default CameraProperties is passed on every call.
     */
    override fun invoke() {
        moveToNextStep(
            renderState,
            context,
            renderProps,
            (renderState as GovernmentIdState.ReviewSelectedImage).idForReview,
            (renderState as GovernmentIdState.ReviewSelectedImage).id,
            workflow.videoCaptureHelper,
            CameraProperties()
        )
    }
}
