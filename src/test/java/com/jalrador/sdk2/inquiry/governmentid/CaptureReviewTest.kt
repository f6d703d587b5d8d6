/*
 * Drives the government ID flow along the camera path, with a fresh GovernmentIdRun per test.
 * Choosing the camera opens the autocapture screen. Its WebRTC status is refreshed when
 * onWebRtcStateChanged is called after the peer connects or disconnects. A capture then leads to
 * review. Accepting moves on to the next part of DRIVER_LICENSE, retaking returns to autocapture
 * marked with didGoBack, and a capture with no document falls back to the capture-method screen
 * with an error.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.CaptureMethod.AUTO
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.GovernmentIdImage
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.BACK
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.FRONT
import com.jalrador.sdk2.inquiry.governmentid.Screen.ChooseCaptureMethodScreen
import com.jalrador.sdk2.inquiry.governmentid.Screen.ReviewCapturedImageScreen
import com.jalrador.sdk2.inquiry.governmentid.Screen.WaitForAutocaptureScreen
import com.jalrador.sdk2.inquiry.governmentid.video_capture.WebRtcState.Connected
import com.jalrador.sdk2.inquiry.governmentid.video_capture.WebRtcState.Disconnected
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 6: choose the camera, wait for autocapture with its WebRTC status, review the capture.
@RunWith(RobolectricTestRunner::class)
class CaptureReviewTest {
  /**
   * JUnit builds a new test instance per test method, so each test gets its own run with the
   * default DRIVER_LICENSE (FRONT then BACK).
   */
  private val run = GovernmentIdRun()

  /**
   * Cancels the run's scope and closes its server after every test; without it each test would
   * leave a render loop and a server behind.
   */
  @After
  fun close() = run.close()

  @Test
  fun cameraAutocaptureFollowsWebRtcAndHandsTheCaptureToReview() {
    run.screen<ChooseCaptureMethodScreen>().onCameraSelected()
    val autocapture = run.screen<WaitForAutocaptureScreen>()
    assertEquals(Disconnected, autocapture.webRtcState)
    // The peer is connected with the screen's own JWT, and the change is reported through
    // onWebRtcStateChanged before the state is checked.
    run.peer.connect(autocapture.webRtcJwt)
    autocapture.onWebRtcStateChanged()
    // The newest rendering is read from the run here, while the older one is kept only to call its
    // callbacks.
    assertEquals(Connected, run.screen<WaitForAutocaptureScreen>().webRtcState)
    run.peer.disconnect()
    autocapture.onWebRtcStateChanged()
    assertEquals(Disconnected, run.screen<WaitForAutocaptureScreen>().webRtcState)

    // The camera yields the frame in document on its next capture; capture is handed the current
    // rendering, which is the autocapture screen.
    run.camera.document = "dl-front"
    run.camera.capture(run.screen())
    val review = run.screen<ReviewCapturedImageScreen>()
    // Frames, side FRONT, class "dl" taken from DRIVER_LICENSE, capture method AUTO, and two
    // fields left null.
    assertEquals(GovernmentIdImage(listOf("dl-front"), FRONT, "dl", AUTO, null, null), review.image)
    // With the ID class already known from the props, the review is not classifying.
    assertFalse(review.classifying)
  }

  @Test
  fun acceptUnderAnIdClassMovesToTheNextPartWithTheImage() {
    // run.capture selects the camera on the first screen and captures "dl-front", which DOCUMENTS
    // maps to "US/dl".
    val review = run.capture("dl-front") as ReviewCapturedImageScreen
    review.onAccept()
    assertEquals(BACK, run.screen<ChooseCaptureMethodScreen>().side)
    val state = run.state as GovernmentIdState.ChooseCaptureMethod
    // partIndex 1 is the BACK part of DRIVER_LICENSE; the accepted front rides along in
    // uploadingIds.
    assertEquals(1, state.partIndex)
    assertEquals(DRIVER_LICENSE, state.id)
    assertEquals(listOf(review.image), state.uploadingIds)
  }

  @Test
  fun retakeReturnsToAutocaptureOfThePartMarkedAsBack() {
    // "jwt-1" is the one token given to the run's peer; connecting before the capture means the
    // later update on the new screen reads Connected.
    run.peer.connect("jwt-1")
    (run.capture("blurry") as ReviewCapturedImageScreen).onRetake()
    val autocapture = run.screen<WaitForAutocaptureScreen>()
    assertEquals(FRONT, autocapture.side)
    assertTrue(autocapture.didGoBack)
    // The retake screen starts Disconnected even though the peer is still connected.
    assertEquals(Disconnected, autocapture.webRtcState)
    // A WebRTC update keeps the mark.
    autocapture.onWebRtcStateChanged()
    assertTrue(run.screen<WaitForAutocaptureScreen>().didGoBack)
    assertEquals(Connected, run.screen<WaitForAutocaptureScreen>().webRtcState)

    // The retaken image is accepted under the same ID class.
    run.camera.document = "dl-front"
    run.camera.capture(run.screen())
    run.screen<ReviewCapturedImageScreen>().onAccept()
    // Only the retaken frame reaches uploadingIds; the "blurry" capture that was retaken is not
    // kept.
    assertEquals(listOf("dl-front"), run.state!!.uploadingIds.single().frames)
  }

  @Test
  fun failedCaptureReturnsToTheBackStateWithItsMessage() {
    // A null document makes the capture fail, and the flow falls back to the same FRONT part with
    // the error text set.
    val screen = run.capture(null) as ChooseCaptureMethodScreen
    assertEquals(FRONT, screen.side)
    assertEquals("No document in view", screen.error)
  }
}
