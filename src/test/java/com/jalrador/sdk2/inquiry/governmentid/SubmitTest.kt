/*
 * Tests reviewing an uploaded image and submitting after the last part. onImageSelected leads to
 * ReviewSelectedImageScreen with method UPLOAD, and accepting the last part starts a submission
 * whose result comes from a worker, so results are read with await. A recoverable failure, whether
 * the server's own or an unreachable address, returns to the review with an error that
 * onErrorDismissed clears. A refused document ends with an Error output. Each run sits in use, so
 * it is closed even when an assertion fails.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.CaptureMethod.UPLOAD
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.GovernmentIdImage
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.BACK
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.FRONT
import com.jalrador.sdk2.inquiry.governmentid.Screen.ChooseCaptureMethodScreen
import com.jalrador.sdk2.inquiry.governmentid.Screen.ReviewCapturedImageScreen
import com.jalrador.sdk2.inquiry.governmentid.Screen.ReviewSelectedImageScreen
import com.jalrador.sdk2.inquiry.governmentid.network.RequestError
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Jobs 9 and 10: review of an uploaded image, and the submission after the last part.
@RunWith(RobolectricTestRunner::class)
class SubmitTest {

  @Test
  fun uploadedFrontAndCapturedBackAreSubmittedAfterTheLastPart() = GovernmentIdRun().use { run ->
    run.screen<ChooseCaptureMethodScreen>().onImageSelected(listOf("dl-front"))
    val review = run.screen<ReviewSelectedImageScreen>()
    // An uploaded file gets method UPLOAD and otherwise the same fields as a camera capture.
    assertEquals(GovernmentIdImage(listOf("dl-front"), FRONT, "dl", UPLOAD, null, null), review.image)
    review.onAccept()
    assertEquals(BACK, run.screen<ChooseCaptureMethodScreen>().side)

    (run.capture("dl-back") as ReviewCapturedImageScreen).onAccept()
    // Both images are held in part order when the last accept starts the submission.
    assertEquals(listOf(listOf("dl-front"), listOf("dl-back")), run.state!!.uploadingIds.map { it.frames })
    assertEquals(GovernmentIdWorkflow.Output.Finished, run.await<GovernmentIdWorkflow.Output.Finished>())
    // Finished is the one and only output.
    assertEquals(1, run.outputs.size)
  }

  @Test
  fun recoverableSubmitErrorReturnsToTheReviewWithTheNetworkMessageUntilDismissed() {
    // The server fails on its side.
    GovernmentIdRun(PASSPORT).use { run ->
      (run.capture("busy") as ReviewCapturedImageScreen).onAccept()
      // Awaits a review whose error is set, since the review shown right after accept has none
      // until the submission fails.
      val review = run.await<ReviewCapturedImageScreen> { it.error != null }
      assertEquals("Network connection error", review.error)
      review.onErrorDismissed()
      assertNull(run.screen<ReviewCapturedImageScreen>().error)
      assertTrue(run.outputs.isEmpty())
    }
    // The server cannot be reached.
    val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
    GovernmentIdRun(PASSPORT, serverUrl = "http://localhost:$closedPort").use { run ->
      run.screen<ChooseCaptureMethodScreen>().onImageSelected(listOf("pp"))
      run.screen<ReviewSelectedImageScreen>().onAccept()
      val review = run.await<ReviewSelectedImageScreen> { it.error != null }
      // An unreachable server gives the same recoverable message as a server-side failure.
      assertEquals("Network connection error", review.error)
      review.onErrorDismissed()
      assertNull(run.screen<ReviewSelectedImageScreen>().error)
    }
  }

  @Test
  fun refusedSubmissionEndsWithErrorOutput() = GovernmentIdRun(PASSPORT).use { run ->
    run.screen<ChooseCaptureMethodScreen>().onImageSelected(listOf("unknown"))
    run.screen<ReviewSelectedImageScreen>().onAccept()
    // "unknown" is not in DOCUMENTS, so it is refused with a non-recoverable RequestError, and the
    // workflow ends with Error instead of returning to review.
    assertEquals(RequestError("HTTP 400", isRecoverable = false), run.await<GovernmentIdWorkflow.Output.Error>().cause)
  }
}
