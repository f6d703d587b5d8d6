/*
 * Changes GovernmentIdWorkflow's state from callbacks built during render. Each function sends one
 * action to the context's actionSink, and the change happens when the runtime applies that action.
 * moveToNextStep holds the rule for advancing after a review, and createBackState picks what back
 * returns to while an action builds a new state.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureHelper
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/**
 * Leaves the flow with a Canceled output.
 */
internal fun cancel(
  context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext
) {
  context.actionSink.send(action { setOutput(GovernmentIdWorkflow.Output.Canceled) })
}

/**
 * Returns to the live state's back state. With none, the state is unchanged.
 */
internal fun goBack(
  context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
  videoCaptureHelper: VideoCaptureHelper
) {
  context.actionSink.send(action { state.backState?.let { state = it } })
}

/**
 * Moves past the part at currentPartIndex: the reviewed image, if any, joins the IDs to upload under
 * the selected ID class, and the next of availableParts is chosen, or after the last part the IDs
 * are submitted. Back from there returns to renderState.
 */
internal fun moveToNextStep(
  renderState: GovernmentIdState,
  context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
  renderProps: GovernmentIdWorkflow.Input,
  idFrontResult: GovernmentId.GovernmentIdImage?,
  selectedIdConfig: IdConfig,
  videoCaptureHelper: VideoCaptureHelper,
  cameraProperties: CameraProperties,
  availableParts: List<IdConfig.Part> = selectedIdConfig.parts,
  currentPartIndex: Int = renderState.partIndex
) {
  // Only the newly reviewed image is labeled with the chosen ID class; images already in
  // uploadingIds keep their own. A null idFrontResult adds nothing.
  val uploadingIds = renderState.uploadingIds + listOfNotNull(idFrontResult?.copy(idClass = selectedIdConfig.idClassKey))
  // A classification already done is not run again when back returns to its review.
  val backState = (renderState as? GovernmentIdState.ReviewCapturedImage)?.copy(retryRequested = false) ?: renderState
  // With parts [FRONT, BACK]: from index 0, nextIndex 1 < 2 gives ChooseCaptureMethod for BACK.
  // From index 1, nextIndex 2 is not < 2, so the IDs are submitted.
  val nextIndex = currentPartIndex + 1
  val nextState = if (nextIndex < availableParts.size) {
    GovernmentIdState.ChooseCaptureMethod(
      currentPart = availableParts[nextIndex],
      uploadingIds = uploadingIds,
      id = selectedIdConfig,
      parts = availableParts,
      partIndex = nextIndex,
      backState = backState
    )
  } else {
    // Submission keeps the index of the last part rather than nextIndex, which is past the end of
    // the list.
    GovernmentIdState.SubmitVerification(uploadingIds, availableParts, currentPartIndex, backState)
  }
  // nextState is built from renderState before the action is sent, so it replaces whatever state
  // is live when the action runs.
  context.actionSink.send(action { state = nextState })
}

// The same, for the given state.
internal fun GovernmentIdState.moveToNextStep(
  context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
  renderProps: GovernmentIdWorkflow.Input,
  idFrontResult: GovernmentId.GovernmentIdImage?,
  selectedIdConfig: IdConfig,
  videoCaptureHelper: VideoCaptureHelper,
  cameraProperties: CameraProperties
) = moveToNextStep(this, context, renderProps, idFrontResult, selectedIdConfig, videoCaptureHelper, cameraProperties)

/**
 * The state that back returns to from the state being built: the live state, or with false the
 * live state's own back state, so that a review is not returned to.
 */
internal fun WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater.createBackState(
  includeCurrentState: Boolean = true
): GovernmentIdState? = if (includeCurrentState) state else state.backState
