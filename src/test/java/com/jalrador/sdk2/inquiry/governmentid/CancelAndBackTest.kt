/*
 * Robolectric tests that drive a GovernmentIdRun through its screens, checking cancel against the
 * run's outputs and back against the screen and side that follow.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.BACK
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.FRONT
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.Output.Canceled
import com.jalrador.sdk2.inquiry.governmentid.Screen.ChooseCaptureMethodScreen
import com.jalrador.sdk2.inquiry.governmentid.Screen.ReviewCapturedImageScreen
import com.jalrador.sdk2.inquiry.governmentid.Screen.ReviewSelectedImageScreen
import com.jalrador.sdk2.inquiry.governmentid.Screen.SubmittingScreen
import com.jalrador.sdk2.inquiry.governmentid.Screen.WaitForAutocaptureScreen
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Cancel and back from each screen (the picker's are in ManualPickerTest).
@RunWith(RobolectricTestRunner::class)
class CancelAndBackTest {

  // A server that takes the submission and never answers, so that the submitting screen stays.
  private fun withSilentServer(test: (GovernmentIdRun) -> Unit) =
    ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
      GovernmentIdRun(PASSPORT, serverUrl = "http://localhost:${silent.localPort}").use(test)
    }

  /**
   * withSilentServer binds port 0 on loopback, so the system picks a free port, and never accepts
   * a connection, so the submission gets no reply; use closes the run first, then the socket.
   */
  @Test
  fun cancelOnEveryScreenEndsWithCanceledAndKeepsTheScreen() = withSilentServer { run ->
    run.screen<ChooseCaptureMethodScreen>().onCancel()
    run.screen<ChooseCaptureMethodScreen>().onCameraSelected()
    run.screen<WaitForAutocaptureScreen>().onCancel()
    run.capture("pp")
    run.screen<ReviewCapturedImageScreen>().onCancel()
    run.screen<ReviewCapturedImageScreen>().onAccept()
    run.screen<SubmittingScreen>().onCancel()
    // Cancel does not take the run off SubmittingScreen while the submission is unanswered.
    assertTrue(run.screen is SubmittingScreen)
    // Back then steps to the captured-image review, and from there to the method choice.
    run.screen<SubmittingScreen>().onBack()
    run.screen<ReviewCapturedImageScreen>().onBack()
    run.screen<ChooseCaptureMethodScreen>().onImageSelected(listOf("pp"))
    run.screen<ReviewSelectedImageScreen>().onCancel()
    // Five cancels were sent: on method choice, autocapture, captured review, submitting and
    // selected review. Each added one Canceled, and there was no other output.
    assertEquals(List(5) { Canceled }, run.outputs)
  }

  @Test
  fun backReturnsToThePreviousScreen() = GovernmentIdRun().use { run ->
    // The first screen has nothing to go back to.
    val first = run.state
    run.screen<ChooseCaptureMethodScreen>().onBack()
    assertEquals(first, run.state)
    run.screen<ChooseCaptureMethodScreen>().onCameraSelected()
    run.screen<WaitForAutocaptureScreen>().onBack()
    // Back from autocapture returns to the method choice for the same FRONT side.
    assertEquals(FRONT, run.screen<ChooseCaptureMethodScreen>().side)
    // Back from a review skips autocapture.
    run.capture("dl-front")
    run.screen<ReviewCapturedImageScreen>().onBack()
    assertEquals(FRONT, run.screen<ChooseCaptureMethodScreen>().side)
    // Back from the next part returns to the review of the last one.
    run.capture("dl-front")
    run.screen<ReviewCapturedImageScreen>().onAccept()
    run.screen<ChooseCaptureMethodScreen>().onBack()
    // The review shown again holds the earlier frame, so going back keeps the captured image.
    assertEquals(listOf("dl-front"), run.screen<ReviewCapturedImageScreen>().image.frames)
    run.screen<ReviewCapturedImageScreen>().onAccept()
    run.screen<ChooseCaptureMethodScreen>().onImageSelected(listOf("dl-back"))
    run.screen<ReviewSelectedImageScreen>().onBack()
    // Back from a picked-image review returns to the method choice for BACK, the side that follows
    // the accepted front.
    assertEquals(BACK, run.screen<ChooseCaptureMethodScreen>().side)
  }
}
