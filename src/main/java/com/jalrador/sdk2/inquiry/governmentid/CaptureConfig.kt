/*
 * One of two cases. AutoClassifyConfig sends the capture to the server; IdCaptureConfig's id gives
 * the image its class key.
 */
package com.jalrador.sdk2.inquiry.governmentid

/**
 * How an accepted capture is handled: classified by the server first, or taken as the given ID.
 */
sealed class CaptureConfig {
  object AutoClassifyConfig : CaptureConfig()

  data class IdCaptureConfig(val id: IdConfig) : CaptureConfig()
}
