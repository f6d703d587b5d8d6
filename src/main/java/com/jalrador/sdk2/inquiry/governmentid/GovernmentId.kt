/*
 * The data of a capture. GovernmentIdImage holds one captured side. IdConfig names an ID class and
 * its sides in capture order. CountryIdConfigs groups the classes one country accepts, as read
 * from the classification answer.
 */
package com.jalrador.sdk2.inquiry.governmentid

/**
 * A captured government ID, with the side it shows and how it was captured.
 */
sealed interface GovernmentId {

  /**
   * The frames of one side of an ID. idClass is null while the ID class is not yet known, as for a
   * capture that the server is still to classify.
   */
  data class GovernmentIdImage(
    val frames: List<String>,
    val side: Side,
    val idClass: String?,
    val captureMethod: CaptureMethod,
    val documentTypeConfidence: Double?,
    val croppedImages: List<String>?
  ) : GovernmentId

  enum class Side { FRONT, BACK }

  enum class CaptureMethod { AUTO, MANUAL, UPLOAD }
}

/**
 * An ID class and the parts of it that are captured, in order.
 */
data class IdConfig(
  val idClassKey: String,
  val parts: List<Part>
) {
  /**
   * One entry per side to capture. moveToNextStep walks the parts by index, so list order is
   * capture order.
   */
  data class Part(val side: GovernmentId.Side)
}

/**
 * The ID classes accepted for one country.
 */
data class CountryIdConfigs(
  val countryCode: String,
  val countryName: String,
  val ids: List<IdConfig>
)
