/*
 * Tests the country and ID-class picker of auto-classify mode. The run starts with ANY_ID, and
 * accepting a captured front leads, through a worker, to the picker when the frame is "blurry" or
 * "mx-id". Choosing a country fills the class options from COUNTRIES, and choosing a class enables
 * continue. Continue keeps the front under the chosen class for "blurry", but restarts the chosen
 * ID at part 0 for "mx-id". Back returns to the capture-method screen without output, and exit
 * ends with Canceled.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.CaptureMethod.MANUAL
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.GovernmentIdImage
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.BACK
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.FRONT
import com.jalrador.sdk2.inquiry.governmentid.Screen.AutoClassificationSelectCountryAndIdClassScreen
import com.jalrador.sdk2.inquiry.governmentid.Screen.ChooseCaptureMethodScreen
import com.jalrador.sdk2.inquiry.governmentid.Screen.ReviewCapturedImageScreen
import com.jalrador.sdk2.inquiry.steps.ui.components.Option
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 8: the manual picker of country and ID class after auto-classification.
@RunWith(RobolectricTestRunner::class)
class ManualPickerTest {
  /**
   * autoClassify is on, so accepting the front is followed by a background step whose result opens
   * the picker.
   */
  private val run = GovernmentIdRun(ANY_ID, autoClassify = true)
  /**
   * A getter, so each use reads the newest rendering and sees the effect of the last selection.
   */
  private val picker get() = run.screen<AutoClassificationSelectCountryAndIdClassScreen>()

  @After
  fun close() = run.close()

  /**
   * The picker arrives from a worker after accept, so it is awaited rather than read at once.
   */
  private fun openPicker(document: String) {
    (run.capture(document) as ReviewCapturedImageScreen).onAccept()
    run.await<AutoClassificationSelectCountryAndIdClassScreen>()
  }

  @Test
  fun chosenCountryAndClassContinueWithTheCapturedFront() {
    openPicker("blurry")
    assertTrue(picker.idClassSelectComponent.options.isEmpty())
    // Before a country is chosen, no class is offered and continue stays disabled.
    assertFalse(picker.continueButtonEnabled)
    picker.onCountrySelected(Option("United States", "US"))
    assertEquals(listOf(Option("United States", "US")), picker.countrySelectComponent.selectedOptions)
    // The US classes come in COUNTRIES order; "dl" shows its name from idClassToName, while "pp"
    // has no name and shows its value.
    assertEquals(listOf(Option("Driver license", "dl"), Option("pp", "pp")), picker.idClassSelectComponent.options)
    picker.onIdClassSelected(Option("Driver license", "dl"))
    assertEquals(listOf(Option("Driver license", "dl")), picker.idClassSelectComponent.selectedOptions)
    assertTrue(picker.continueButtonEnabled)

    picker.onContinue()
    assertEquals(BACK, run.screen<ChooseCaptureMethodScreen>().side)
    val state = run.state as GovernmentIdState.ChooseCaptureMethod
    assertEquals(1, state.partIndex)
    // The blurry front is kept under class "dl" with method MANUAL, and the flow moves to the BACK
    // part of DRIVER_LICENSE at partIndex 1.
    assertEquals(listOf(GovernmentIdImage(listOf("blurry"), FRONT, "dl", MANUAL, null, null)), state.uploadingIds)
  }

  @Test
  fun rejectedDocumentContinuesWithTheFirstPartOfTheChosenIdUnclassified() {
    // For "mx-id", continue drops the capture and starts the chosen PASSPORT at part 0 with
    // nothing uploading.
    openPicker("mx-id")
    picker.onCountrySelected(Option("Canada", "CA"))
    picker.onIdClassSelected(Option("pp", "pp"))
    picker.onContinue()
    assertEquals(FRONT, run.screen<ChooseCaptureMethodScreen>().side)
    val state = run.state as GovernmentIdState.ChooseCaptureMethod
    assertEquals(PASSPORT, state.id)
    assertEquals(0, state.partIndex)
    assertTrue(state.uploadingIds.isEmpty())

    // A capture under the chosen ID is not classified again: it is submitted at once.
    (run.capture("pp") as ReviewCapturedImageScreen).onAccept()
    // PASSPORT has one part, so this accept is the last one and the run ends with Finished.
    assertEquals(GovernmentIdWorkflow.Output.Finished, run.await<GovernmentIdWorkflow.Output.Finished>())
  }

  @Test
  fun classLeftFromAnotherCountryIsNotSelectedAndDisablesContinue() {
    openPicker("blurry")
    picker.onCountrySelected(Option("United States", "US"))
    picker.onIdClassSelected(Option("Driver license", "dl"))
    // Switching to Canada leaves only "pp" on offer and drops the "dl" selection, which Canada
    // does not list.
    picker.onCountrySelected(Option("Canada", "CA"))
    assertEquals(listOf("pp"), picker.idClassSelectComponent.options.map { it.value })
    assertTrue(picker.idClassSelectComponent.selectedOptions.isEmpty())
    assertFalse(picker.continueButtonEnabled)
    // With continue disabled, calling onContinue anyway leaves the picker on screen.
    picker.onContinue()
    assertTrue(run.screen is AutoClassificationSelectCountryAndIdClassScreen)
  }

  @Test
  fun backReturnsToTheCaptureMethodAndExitCancels() {
    openPicker("blurry")
    picker.onBackPressed()
    assertEquals(FRONT, run.screen<ChooseCaptureMethodScreen>().side)
    // Back emits no output, unlike exit.
    assertTrue(run.outputs.isEmpty())

    // The picker is reached again from the capture-method screen that back led to.
    openPicker("mx-id")
    picker.onExit()
    // Exit emits exactly one output, Canceled.
    assertEquals(listOf(GovernmentIdWorkflow.Output.Canceled), run.outputs)
  }
}
