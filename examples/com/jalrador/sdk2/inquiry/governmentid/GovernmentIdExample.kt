/*
 * Drives one whole capture through GovernmentIdWorkflow in a Robolectric test, acting as the user
 * by calling the callbacks of each rendered screen. The workflow renders into a StateFlow. next
 * polls that flow for a new rendering, prints it and stops at the wanted screen type, so the calls
 * below must follow the order in which the workflow shows its screens. Outputs are collected in a
 * queue, and one is taken once the submitting screen shows.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.camera.StubCamera
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.BACK
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.FRONT
import com.jalrador.sdk2.inquiry.governmentid.network.StubVerificationServer
import com.jalrador.sdk2.inquiry.governmentid.video_capture.StubWebRtcPeer
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureHelper
import com.squareup.workflow1.renderWorkflowIn
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs GovernmentIdWorkflow against the stand-in server, camera and WebRTC peer: the front of an ID
 * that the server cannot classify goes through the manual picker, then the back is captured and
 * both are submitted. Prints each screen and the output; asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class GovernmentIdExample {

  @Test
  fun frontAndBackThroughThePicker() {
    val driverLicense = IdConfig("dl", listOf(IdConfig.Part(FRONT), IdConfig.Part(BACK)))
    val countries = listOf(CountryIdConfigs("US", "United States", listOf(driverLicense)))
    // The map's keys are the same names set as camera.document before each capture. countries
    // holds one country with one ID, which is why options.single() below can pick in the picker.
    val server = StubVerificationServer(mapOf("front.jpg" to "?", "back.jpg" to "US/dl"), countries)
    val peer = StubWebRtcPeer(setOf("token"))
    val camera = StubCamera()
    val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    val workflow = GovernmentIdWorkflow(RuntimeEnvironment.getApplication(), VideoCaptureHelper(peer), server.url)
    // The input ID has only a FRONT part, so the BACK capture below is reached only through the
    // two-part ID chosen in the picker. autoClassify makes the first capture go to the server.
    val props = GovernmentIdWorkflow.Input(
      IdConfig("any", listOf(IdConfig.Part(FRONT))),
      autoClassify = true,
      videoCaptureConfig = GovernmentIdWorkflow.Input.VideoCaptureConfig("token")
    )
    val outputs = LinkedBlockingQueue<GovernmentIdWorkflow.Output>()
    val renderings = renderWorkflowIn(workflow, scope, MutableStateFlow(props)) { outputs.put(it) }
    var shown: Any? = null
    // Prints each new screen until one of the given type shows; the server's answers come in on
    // their own.
    fun <T : Screen> next(type: Class<T>): T {
      do {
        // Compares by identity. Every render builds new Screen objects, so any re-render counts as
        // new, and screens in between, such as a review while it is classified, are printed and
        // skipped. Checks every 10 ms.
        while (renderings.value.rendering === shown) Thread.sleep(10)
        shown = renderings.value.rendering
        println(describe(shown as Screen))
      } while (!type.isInstance(shown))
      return type.cast(shown)
    }
    val chooseMethod = Screen.ChooseCaptureMethodScreen::class.java
    val autocapture = Screen.WaitForAutocaptureScreen::class.java
    val review = Screen.ReviewCapturedImageScreen::class.java
    val picker = Screen.AutoClassificationSelectCountryAndIdClassScreen::class.java

    next(chooseMethod).onCameraSelected()
    // Connects the peer with the screen's own webRtcJwt, which matches the token the peer accepts.
    next(autocapture).run { peer.connect(webRtcJwt); onWebRtcStateChanged() }
    camera.document = "front.jpg"
    camera.capture(next(autocapture))
    next(review).onAccept()
    // single() throws unless the picker offers exactly one option. Each selection re-renders the
    // picker, so next is called again before the ID class is chosen.
    next(picker).run { onCountrySelected(countrySelectComponent.options.single()) }
    next(picker).run { onIdClassSelected(idClassSelectComponent.options.single()) }
    next(picker).onContinue()
    next(chooseMethod).onCameraSelected()
    next(autocapture).onWebRtcStateChanged()
    camera.document = "back.jpg"
    camera.capture(next(autocapture))
    next(review).onAccept()
    next(Screen.SubmittingScreen::class.java)
    // take blocks until the workflow emits an output.
    println("output: ${outputs.take()}")
    scope.cancel()
    server.close()
  }

  /**
   * The when is an expression over the sealed Screen, so a new screen type fails to compile here
   * until it gets a branch.
   */
  private fun describe(screen: Screen): String = when (screen) {
    is Screen.ChooseCaptureMethodScreen -> "choose capture method: side ${screen.side}, error ${screen.error}"
    is Screen.WaitForAutocaptureScreen -> "autocapture: side ${screen.side}, WebRTC ${screen.webRtcState}"
    is Screen.ReviewCapturedImageScreen ->
      "review capture: ${screen.image.frames}, class ${screen.image.idClass}, classifying ${screen.classifying}"
    is Screen.ReviewSelectedImageScreen -> "review upload: ${screen.image.frames}"
    is Screen.AutoClassificationSelectCountryAndIdClassScreen -> "picker: ${screen.subtitle}; countries " +
      "${screen.countrySelectComponent.options.map { it.value }} selected " +
      "${screen.countrySelectComponent.selectedOptions.map { it.value }}; ID classes " +
      "${screen.idClassSelectComponent.options.map { it.value }} selected " +
      "${screen.idClassSelectComponent.selectedOptions.map { it.value }}; continue ${screen.continueButtonEnabled}"
    is Screen.SubmittingScreen -> "submitting"
  }
}
