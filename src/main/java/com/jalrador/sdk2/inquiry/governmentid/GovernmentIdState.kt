/*
 * Every transition builds a new state value, by copy or by constructor, and carries uploadingIds,
 * parts and partIndex along, so the capture so far travels with the live state alone. backState
 * links each state to the one back returns to, forming a chain that initialState starts with null.
 * Going back restores the linked state as it was stored, including its uploadingIds at that time.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.GovernmentIdImage
import com.jalrador.sdk2.inquiry.governmentid.video_capture.WebRtcState

/**
 * The steps of the capture. Every state carries the parts to capture, the index of the current one,
 * the IDs captured so far and the state that back returns to.
 */
sealed class GovernmentIdState {
  /**
   * moveToNextStep appends at most one image per accepted part, and SubmitVerification sends this
   * list.
   */
  abstract val uploadingIds: List<GovernmentIdImage>
  abstract val parts: List<IdConfig.Part>
  abstract val partIndex: Int
  /**
   * When null, goBack leaves the state unchanged.
   */
  abstract val backState: GovernmentIdState?

  // A state without an error field has nowhere to show the message and stays as it is.
  open fun copyWithErrorMessage(errorMessage: String): GovernmentIdState = this

  /**
   * id's class key labels an image picked for upload. error holds the message set through
   * copyWithErrorMessage.
   */
  data class ChooseCaptureMethod(
    val currentPart: IdConfig.Part,
    override val uploadingIds: List<GovernmentIdImage>,
    val id: IdConfig,
    override val parts: List<IdConfig.Part>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    val error: String? = null
  ) : GovernmentIdState() {
    override fun copyWithErrorMessage(errorMessage: String) = copy(error = errorMessage)
  }

  /**
   * webRtcStateUpdateCallback is a function value, so data-class equality compares it by
   * reference. Two states built with separately created lambdas are unequal even when their other
   * values match.
   */
  data class WaitForAutocapture(
    val currentPart: IdConfig.Part,
    override val uploadingIds: List<GovernmentIdImage>,
    val captureConfig: CaptureConfig,
    val manualCaptureDefaultState: Boolean,
    override val parts: List<IdConfig.Part>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    val webRtcState: WebRtcState,
    val webRtcJwt: String?,
    val webRtcStateUpdateCallback: () -> Unit,
    // In the constructor, so copy keeps it.
    var didGoBack: Boolean = false
  ) : GovernmentIdState()

  // While retryRequested is set, the capture is being classified by the server.
  data class ReviewCapturedImage(
    val currentPart: IdConfig.Part,
    override val uploadingIds: List<GovernmentIdImage>,
    override val parts: List<IdConfig.Part>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    val captureConfig: CaptureConfig,
    val idForReview: GovernmentIdImage,
    val cameraProperties: CameraProperties,
    val retryRequested: Boolean = false,
    val error: String? = null
  ) : GovernmentIdState() {
    override fun copyWithErrorMessage(errorMessage: String) = copy(error = errorMessage)
  }

  data class ReviewSelectedImage(
    val currentPart: IdConfig.Part,
    override val uploadingIds: List<GovernmentIdImage>,
    val id: IdConfig,
    override val parts: List<IdConfig.Part>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    val idForReview: GovernmentIdImage,
    val error: String? = null
  ) : GovernmentIdState() {
    override fun copyWithErrorMessage(errorMessage: String) = copy(error = errorMessage)
  }

  /**
   * The manual picker of country and ID class, shown when the server could not settle on a usable
   * document type.
   */
  sealed class AutoClassificationErrorState : GovernmentIdState() {
    /**
     * The countries and their ID classes that the picker offers.
     */
    abstract val idConfigsForCountry: List<CountryIdConfigs>
    /**
     * Null until the user picks; selectedIdClass is the same.
     */
    abstract val selectedCountryCode: String?
    abstract val selectedIdClass: String?

    abstract fun updateCountryCode(countryCode: String): GovernmentIdState

    /**
     * Implementations return a copy with the new selection and keep the other one, so changing the
     * country leaves an already chosen ID class in place.
     */
    abstract fun updateIdClass(idClass: String): GovernmentIdState
  }

  /**
   * Has the same fields as UnsupportedDocumentCountryAndIdClass. frames and cameraProperties keep
   * the capture while the user picks, and render dispatches on the class to a renderer function of
   * its own.
   */
  data class UnableToClassifyDocument(
    val currentPart: IdConfig.Part,
    override val uploadingIds: List<GovernmentIdImage>,
    override val parts: List<IdConfig.Part>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    val frames: List<String>,
    val cameraProperties: CameraProperties,
    override val idConfigsForCountry: List<CountryIdConfigs>,
    override val selectedCountryCode: String? = null,
    override val selectedIdClass: String? = null
  ) : AutoClassificationErrorState() {
    /**
     * copy keeps selectedIdClass as it was.
     */
    override fun updateCountryCode(countryCode: String) = copy(selectedCountryCode = countryCode)

    override fun updateIdClass(idClass: String) = copy(selectedIdClass = idClass)
  }

  data class UnsupportedDocumentCountryAndIdClass(
    val currentPart: IdConfig.Part,
    override val uploadingIds: List<GovernmentIdImage>,
    override val parts: List<IdConfig.Part>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    val frames: List<String>,
    val cameraProperties: CameraProperties,
    override val idConfigsForCountry: List<CountryIdConfigs>,
    override val selectedCountryCode: String? = null,
    override val selectedIdClass: String? = null
  ) : AutoClassificationErrorState() {
    override fun updateCountryCode(countryCode: String) = copy(selectedCountryCode = countryCode)

    override fun updateIdClass(idClass: String) = copy(selectedIdClass = idClass)
  }

  // Every part is captured: the IDs are sent to the server.
  data class SubmitVerification(
    override val uploadingIds: List<GovernmentIdImage>,
    override val parts: List<IdConfig.Part>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?
  ) : GovernmentIdState()
}
