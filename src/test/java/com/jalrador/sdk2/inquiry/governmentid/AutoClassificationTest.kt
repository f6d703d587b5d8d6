/*
 * Robolectric tests of a GovernmentIdRun built with autoClassify on, one fresh run per test,
 * closed by the @After method. Each test captures an image, accepts the review and checks where
 * the run goes next.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.BACK
import com.jalrador.sdk2.inquiry.governmentid.Screen.AutoClassificationSelectCountryAndIdClassScreen
import com.jalrador.sdk2.inquiry.governmentid.Screen.ChooseCaptureMethodScreen
import com.jalrador.sdk2.inquiry.governmentid.Screen.ReviewCapturedImageScreen
import com.jalrador.sdk2.inquiry.governmentid.network.RequestError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 7: an accepted capture in auto-classify mode is classified by the server.
@RunWith(RobolectricTestRunner::class)
class AutoClassificationTest {
  private val run = GovernmentIdRun(ANY_ID, autoClassify = true)

  @After
  fun close() = run.close()

  @Test
  fun classifiedCaptureMovesToTheNextPartOfTheClassifiedId() {
    val review = run.capture("dl-front") as ReviewCapturedImageScreen
    // Before acceptance the captured image carries no idClass, so the class seen later must come
    // from the step after accepting.
    assertNull(review.image.idClass)
    review.onAccept()
    assertEquals(BACK, run.await<ChooseCaptureMethodScreen>().side)
    // The classification shows in the state: the id becomes DRIVER_LICENSE, and the one uploading
    // id carries class "dl".
    val state = run.state as GovernmentIdState.ChooseCaptureMethod
    assertEquals(DRIVER_LICENSE, state.id)
    assertEquals("dl", state.uploadingIds.single().idClass)
  }

  @Test
  fun unrecognizedOrRejectedDocumentOpensThePicker() {
    (run.capture("blurry") as ReviewCapturedImageScreen).onAccept()
    val unable = run.await<AutoClassificationSelectCountryAndIdClassScreen>()
    assertEquals("We could not recognize this ID", unable.subtitle)
    // The country options are compared as a list, so both their values and their order matter.
    assertEquals(listOf("US", "CA"), unable.countrySelectComponent.options.map { it.value })

    unable.onBackPressed()
    (run.capture("mx-id") as ReviewCapturedImageScreen).onAccept()
    val rejected = run.await<AutoClassificationSelectCountryAndIdClassScreen>()
    assertEquals("This ID type is not accepted", rejected.subtitle)
  }

  @Test
  fun serverErrorEndsWithErrorOutput() {
    (run.capture("busy") as ReviewCapturedImageScreen).onAccept()
    // The expected cause is a freshly built RequestError, so this passes only if RequestError
    // compares by value, message and recoverable flag included.
    assertEquals(RequestError("HTTP 503", isRecoverable = true), run.await<GovernmentIdWorkflow.Output.Error>().cause)
  }
}
