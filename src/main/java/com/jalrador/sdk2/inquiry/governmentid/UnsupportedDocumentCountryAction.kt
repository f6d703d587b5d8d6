/*
 * Replaces captured-image review with the unsupported country and ID class state, holding the
 * per-country ID classes returned when the ID type was rejected.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.network.AutoClassifyWorker

internal class UnsupportedDocumentCountryAction(
  private val renderState: GovernmentIdState,
  private val result: AutoClassifyWorker.AutoClassificationResult
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    // Does nothing unless the live state is still ReviewCapturedImage. Part progress and upload
    // ids are copied from that live state.
    val state = updater.state as? GovernmentIdState.ReviewCapturedImage ?: return
    updater.state = GovernmentIdState.UnsupportedDocumentCountryAndIdClass(
      currentPart = state.currentPart,
      uploadingIds = state.uploadingIds,
      parts = state.parts,
      partIndex = state.partIndex,
      backState = updater.createBackState(false),
      frames = (renderState as GovernmentIdState.ReviewCapturedImage).idForReview.frames,
      cameraProperties = renderState.cameraProperties,
      idConfigsForCountry = (result as AutoClassifyWorker.AutoClassificationResult.IdTypeRejected).idClassesPerCountry
    )
  }
}
