/*
 * Runs the capture of a government ID as a state machine over GovernmentIdState. render turns the
 * live state into one Screen whose callbacks send actions to context.actionSink; each action
 * replaces the state, and the next render shows the new screen. Two states also run workers:
 * AutoClassifyWorker while a ReviewCapturedImage has retryRequested set, and
 * SubmitVerificationWorker in SubmitVerification. Their answers come back as actions too. The flow
 * starts at ChooseCaptureMethod for the first part of the input ID and moves through capture and
 * review to the next part or to the country and ID class picker. It ends in submission, a Canceled
 * output or an Error output.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.content.Context
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.CaptureMethod
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.GovernmentIdImage
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.ChooseCaptureMethod
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.ReviewCapturedImage
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.ReviewSelectedImage
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.SubmitVerification
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.UnableToClassifyDocument
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.UnsupportedDocumentCountryAndIdClass
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.WaitForAutocapture
import com.jalrador.sdk2.inquiry.governmentid.autoClassification.AutoClassificationRenderer
import com.jalrador.sdk2.inquiry.governmentid.network.AutoClassifyWorker
import com.jalrador.sdk2.inquiry.governmentid.network.AutoClassifyWorker.AutoClassificationResult
import com.jalrador.sdk2.inquiry.governmentid.network.RequestError
import com.jalrador.sdk2.inquiry.governmentid.network.SubmitVerificationWorker
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureHelper
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.contraMap
import com.squareup.workflow1.runningWorker

/**
 * Captures each part of a government ID, by camera or by upload, and submits the IDs to the
 * verification server after the last part. serverUrl is the base address of that server.
 */
class GovernmentIdWorkflow(
  val applicationContext: Context,
  var videoCaptureHelper: VideoCaptureHelper,
  private val serverUrl: String
) : StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>() {

  /**
   * idConfig is the ID whose parts are captured. With autoClassify, a capture made under it is
   * classified by the server, which may settle on another ID.
   */
  class Input(
    val idConfig: IdConfig,
    val autoClassify: Boolean = false,
    val videoCaptureConfig: VideoCaptureConfig = VideoCaptureConfig(webRtcJwt = null),
    val manualCaptureSides: Set<GovernmentId.Side> = emptySet(),
    val styles: Styles? = null,
    val strings: Strings = Strings()
  ) {
    // Whether the camera of this side starts with manual capture on.
    fun getManualCaptureDefaultState(currentIdClass: GovernmentId.Side) = currentIdClass in manualCaptureSides

    class VideoCaptureConfig(val webRtcJwt: String?)

    class Styles(val inputSelectStyle: InputSelectStyle?)

    class InputSelectStyle(val base: InputSelectBaseStyle?)

    class InputSelectBaseStyle(val base: UiComponentConfig.InputSelectComponentStyle?)

    /**
     * Texts of the picker screen. idClassToName is empty unless the caller supplies names.
     */
    class Strings(
      val idClassToName: Map<String, String> = emptyMap(),
      val unableToClassifyDocumentTitle: String = "We could not recognize this ID",
      val idClassRejectedTitle: String = "This ID type is not accepted",
      val countryInputTitle: String = "Country",
      val idClassInputTitle: String = "ID type",
      val manualClassificationContinueButtonText: String = "Continue",
      val manualClassificationBackButtonText: String = "Back"
    )
  }

  /**
   * Outputs are emitted only through actions. Error carries the failed request's cause.
   */
  sealed class Output {
    data object Finished : Output()

    data object Canceled : Output()

    data class Error(val cause: RequestError) : Output()
  }

  /**
   * One renderer instance serves every render of this workflow.
   */
  private val autoClassificationRenderer = AutoClassificationRenderer()

  /**
   * parts.first() throws NoSuchElementException when the input ID has no parts, so an IdConfig
   * needs at least one part. With backState null, back does nothing here.
   */
  override fun initialState(props: Input, snapshot: Snapshot?): GovernmentIdState = ChooseCaptureMethod(
    currentPart = props.idConfig.parts.first(),
    uploadingIds = emptyList(),
    id = props.idConfig,
    parts = props.idConfig.parts,
    partIndex = 0,
    backState = null
  )

  /**
   * No state is saved, so a restarted workflow begins again at the first part.
   */
  override fun snapshotState(state: GovernmentIdState): Snapshot? = null

  /**
   * Emits output through the render context, as an action of its own.
   */
  fun setOutputForWorkflow(context: RenderContext, output: Output) {
    context.actionSink.send(action { setOutput(output) })
  }

  override fun render(renderProps: Input, renderState: GovernmentIdState, context: RenderContext): Any {
    // The back and cancel callbacks are built anew on every render, bound to that render's
    // context.
    val onBack = GoBackAction(context, this)
    // contraMap wraps each Output sent to this sink in an action that emits it. The autocapture
    // and captured-review screens cancel through it; the other screens cancel through
    // CancelAction.
    val onCanceled = SendCanceledCallback(context.actionSink.contraMap { output: Output -> action { setOutput(output) } })
    // The when is exhaustive over the sealed state, so a new state class must get a screen here.
    return when (renderState) {
      is ChooseCaptureMethod -> Screen.ChooseCaptureMethodScreen(
        side = renderState.currentPart.side,
        error = renderState.error,
        onCameraSelected = {
          context.actionSink.send(action(update = SetWaitForAutocaptureState(renderState, renderProps, context, this)))
        },
        onImageSelected = { frames ->
          context.actionSink.send(
            action {
              // createBackState() takes the state that is live when the action runs, so back from
              // the upload review returns to this ChooseCaptureMethod. The upload is labeled with
              // the state's own ID class and is not classified by the server.
              state = ReviewSelectedImage(
                currentPart = renderState.currentPart,
                uploadingIds = renderState.uploadingIds,
                id = renderState.id,
                parts = renderState.parts,
                partIndex = renderState.partIndex,
                backState = createBackState(),
                idForReview = GovernmentIdImage(
                  frames, renderState.currentPart.side, renderState.id.idClassKey, CaptureMethod.UPLOAD, null, null
                )
              )
            }
          )
        },
        onBack = onBack,
        onCancel = CancelAction(context)
      )

      is WaitForAutocapture -> Screen.WaitForAutocaptureScreen(
        side = renderState.currentPart.side,
        manualCaptureEnabled = renderState.manualCaptureDefaultState,
        didGoBack = renderState.didGoBack,
        webRtcJwt = renderState.webRtcJwt,
        webRtcState = renderState.webRtcState,
        onWebRtcStateChanged = renderState.webRtcStateUpdateCallback,
        onCaptured = { frames, cameraProperties ->
          context.actionSink.send(
            action { state = reviewCapture(renderProps, renderState, frames, cameraProperties, createBackState(false)) }
          )
        },
        onCaptureFailed = { message -> context.actionSink.send(action(update = SetBackStateWithErrorUpdater(message))) },
        onBack = onBack,
        onCancel = onCanceled
      )

      is ReviewCapturedImage -> {
        // The worker runs only while retryRequested is set. A re-render with the flag still set
        // keeps the running request instead of starting another, since Worker.doesSameWorkAs by
        // default matches workers of the same class. A state without the flag stops the worker.
        if (renderState.retryRequested) {
          context.runningWorker(AutoClassifyWorker(serverUrl, renderState.idForReview)) { response ->
            action(update = classificationHandler(context, renderProps, renderState, response))
          }
        }
        // classifying mirrors retryRequested, so the screen shows classification in progress
        // exactly while the worker runs.
        Screen.ReviewCapturedImageScreen(
          image = renderState.idForReview,
          classifying = renderState.retryRequested,
          error = renderState.error,
          onAccept = CaptureConfigCallback(renderState.captureConfig, context, this, renderState, renderProps),
          onRetake = GoBackCallback(context, this, renderState, renderState.captureConfig, renderProps),
          onErrorDismissed = SendReviewCapturedImageAction(context, this, renderState),
          onBack = onBack,
          onCancel = onCanceled
        )
      }

      is ReviewSelectedImage -> Screen.ReviewSelectedImageScreen(
        image = renderState.idForReview,
        error = renderState.error,
        onAccept = MoveToNextStepAction(renderState, context, renderProps, this),
        onErrorDismissed = SendReviewSelectedImageAction(context, this, renderState),
        onBack = onBack,
        onCancel = CancelAction(context)
      )

      is UnableToClassifyDocument -> autoClassificationRenderer.renderUnableToClassifyDocument(
        renderProps, renderState, context, videoCaptureHelper
      )

      is UnsupportedDocumentCountryAndIdClass -> autoClassificationRenderer.renderUnsupportedDocumentCountryAndIdClass(
        renderProps, renderState, context, videoCaptureHelper
      )

      is SubmitVerification -> {
        // Submission runs only while the state is SubmitVerification. Leaving it, for example by
        // back, stops the worker if it is still running.
        context.runningWorker(SubmitVerificationWorker(serverUrl, renderState.uploadingIds)) { response ->
          when (response) {
            is SubmitVerificationWorker.Response.Success -> action(update = FinishWorkflowUpdater(this, context))
            is SubmitVerificationWorker.Response.Error -> action(update = HandleSubmitErrorUpdater(response, this, context))
          }
        }
        Screen.SubmittingScreen(onBack = onBack, onCancel = CancelAction(context))
      }
    }
  }

  // A capture made under the starting ID is classified by the server first in auto-classify mode;
  // one under an ID chosen by the user or by the server is taken as that ID.
  private fun reviewCapture(
    renderProps: Input,
    renderState: WaitForAutocapture,
    frames: List<String>,
    cameraProperties: CameraProperties,
    backState: GovernmentIdState?
  ): ReviewCapturedImage {
    // Example: input ID "any" with autoClassify. If the state's config is IdCaptureConfig of an
    // IdConfig equal to "any" (data-class equality, not identity), it becomes AutoClassifyConfig
    // and the image's idClass is null. IdCaptureConfig of a "dl" ID differs, so it is kept and
    // idClass is "dl". Without autoClassify the state's config is always kept.
    val captureConfig =
      if (renderProps.autoClassify && renderState.captureConfig == CaptureConfig.IdCaptureConfig(renderProps.idConfig)) {
        CaptureConfig.AutoClassifyConfig
      } else {
        renderState.captureConfig
      }
    return ReviewCapturedImage(
      currentPart = renderState.currentPart,
      uploadingIds = renderState.uploadingIds,
      parts = renderState.parts,
      partIndex = renderState.partIndex,
      // Back from the review, like a retake, skips autocapture.
      backState = backState,
      captureConfig = captureConfig,
      idForReview = GovernmentIdImage(
        frames = frames,
        side = renderState.currentPart.side,
        idClass = (captureConfig as? CaptureConfig.IdCaptureConfig)?.id?.idClassKey,
        captureMethod = CaptureMethod.AUTO,
        documentTypeConfidence = null,
        croppedImages = null
      ),
      cameraProperties = cameraProperties
    )
  }

  /**
   * Picks the updater from the worker's answer. Both whens are exhaustive over sealed classes, so
   * a new response or result type needs a branch here. UnableToClassify and IdTypeRejected each go
   * to an action of their own, built from the review state and the answer.
   */
  private fun classificationHandler(
    context: RenderContext,
    renderProps: Input,
    renderState: ReviewCapturedImage,
    response: AutoClassifyWorker.Response
  ): (WorkflowAction<Input, GovernmentIdState, Output>.Updater) -> Unit = when (response) {
    is AutoClassifyWorker.Response.Error -> SetErrorOutputAction(this, context, response)
    is AutoClassifyWorker.Response.Success -> when (response.result) {
      is AutoClassificationResult.IdClassifySuccess ->
        MoveToNextStepAction(context, renderProps, renderState, response.result, this)
      is AutoClassificationResult.UnableToClassify -> UnableToClassifyDocumentAction(renderState, response.result)
      is AutoClassificationResult.IdTypeRejected -> UnsupportedDocumentCountryAction(renderState, response.result)
    }
  }
}
