/*
 * Advances past image review in one of two forms. As a workflow action, it carries an
 * auto-classification result and acts only when the live state is ReviewCapturedImage. As a plain
 * callback, built through the secondary constructor, it takes the document id and review data from
 * a ReviewSelectedImage render state.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.network.AutoClassifyWorker

/**
 * Implements both function types, so one instance can be handed to workflow.action or used as a
 * click callback.
 */
internal class MoveToNextStepAction(
  private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
  private val renderProps: GovernmentIdWorkflow.Input,
  private val renderState: GovernmentIdState,
  private val result: AutoClassifyWorker.AutoClassificationResult?,
  private val workflow: GovernmentIdWorkflow
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit, () -> Unit {

  // The selected-image form, run as a callback: it has no classification result.
  constructor(
    renderState: GovernmentIdState,
    context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    renderProps: GovernmentIdWorkflow.Input,
    workflow: GovernmentIdWorkflow
  ) : this(context, renderProps, renderState, null, workflow)

  override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    // If the state changed to anything other than captured-image review before this action ran,
    // the action does nothing.
    val state = (updater.state as? GovernmentIdState.ReviewCapturedImage) ?: return
    // Called on the live state, but the image under review and the camera properties come from
    // renderState, and result must be IdClassifySuccess. The return value is not assigned to
    // updater.state here.
    state.moveToNextStep(
      context,
      renderProps,
      (renderState as GovernmentIdState.ReviewCapturedImage).idForReview,
      (result as AutoClassifyWorker.AutoClassificationResult.IdClassifySuccess).idConfig,
      workflow.videoCaptureHelper,
      renderState.cameraProperties
    )
  }

  /**
   * The cast requires renderState to be ReviewSelectedImage or it throws ClassCastException. A
   * fresh default CameraProperties is passed on every call.
   */
  override fun invoke() {
    // This runs outside any updater, so it reads only render-time values captured at construction.
    moveToNextStep(
      renderState,
      context,
      renderProps,
      (renderState as GovernmentIdState.ReviewSelectedImage).idForReview,
      renderState.id,
      workflow.videoCaptureHelper,
      CameraProperties()
    )
  }
}
