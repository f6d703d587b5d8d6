/*
 * Runs GovernmentIdWorkflow in the workflow1 runtime against StubVerificationServer,
 * StubWebRtcPeer and StubCamera, so tests drive the flow by calling the callbacks on the current
 * screen. Rendering starts at construction on an Unconfined dispatcher, which lets a test read
 * screen right after a callback. An interceptor copies each render's state into state, and every
 * output is appended to outputs. await polls both for results that arrive from workers. close must
 * be called to cancel the scope and stop the server.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.camera.StubCamera
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.BACK
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side.FRONT
import com.jalrador.sdk2.inquiry.governmentid.network.StubVerificationServer
import com.jalrador.sdk2.inquiry.governmentid.video_capture.StubWebRtcPeer
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureHelper
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.WorkflowInterceptor
import com.squareup.workflow1.renderWorkflowIn
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment

/**
 * Two parts, FRONT then BACK, so accepting the front moves to partIndex 1 instead of submitting.
 */
val DRIVER_LICENSE = IdConfig("dl", listOf(IdConfig.Part(FRONT), IdConfig.Part(BACK)))
/**
 * A single part, so accepting its front is the last step and starts the submission.
 */
val PASSPORT = IdConfig("pp", listOf(IdConfig.Part(FRONT)))
// The starting ID of auto-classify mode, whose class the server finds.
val ANY_ID = IdConfig("any", listOf(IdConfig.Part(FRONT)))
/**
 * Handed to the server; the picker offers each country's classes in this order.
 */
val COUNTRIES = listOf(
  CountryIdConfigs("US", "United States", listOf(DRIVER_LICENSE, PASSPORT)),
  CountryIdConfigs("CA", "Canada", listOf(PASSPORT))
)
// Frame -> what the stand-in server takes it for; a frame not listed is refused (400).
val DOCUMENTS = mapOf(
  "dl-front" to "US/dl", "dl-back" to "US/dl", "pp" to "CA/pp", "blurry" to "?", "mx-id" to "MX/id", "busy" to "503"
)

/**
 * GovernmentIdWorkflow in the workflow runtime, against the stand-in server, camera and WebRTC peer.
 * serverUrl replaces the stand-in server's address when given.
 */
class GovernmentIdRun(
  idConfig: IdConfig = DRIVER_LICENSE,
  autoClassify: Boolean = false,
  serverUrl: String? = null
) : AutoCloseable {
  // Built from DOCUMENTS and COUNTRIES; the workflow uses its url unless serverUrl is given.
  val server = StubVerificationServer(DOCUMENTS, COUNTRIES)
  // "jwt-1" is the only token given to the peer, and it matches the token the props pass as the
  // video capture config.
  val peer = StubWebRtcPeer(setOf("jwt-1"))
  val camera = StubCamera()
  // A copy-on-write list, so tests and await can read it while the output handler appends from
  // whatever thread delivers an output.
  val outputs = CopyOnWriteArrayList<GovernmentIdWorkflow.Output>()
  // Volatile because the interceptor writes it from the rendering thread while tests read it; it
  // is null until the first render.
  @Volatile var state: GovernmentIdState? = null
  // The Job gives close a single parent to cancel; Unconfined resumes work on the thread that
  // resumes it.
  private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
  // The flow never emits again, so these props are fixed for the whole run; idClassToName names
  // only "dl", so the picker shows "pp" under its own value.
  private val props = GovernmentIdWorkflow.Input(
    idConfig, autoClassify, GovernmentIdWorkflow.Input.VideoCaptureConfig("jwt-1"),
    strings = GovernmentIdWorkflow.Input.Strings(idClassToName = mapOf("dl" to "Driver license"))
  )
  // When serverUrl is set it replaces server.url, so the workflow can be pointed at an address
  // with no server.
  private val workflow =
    GovernmentIdWorkflow(RuntimeEnvironment.getApplication(), VideoCaptureHelper(peer), serverUrl ?: server.url)
  // Records the workflow's state at each render.
  private val stateRecorder = object : WorkflowInterceptor {
    // Records the state and then delegates unchanged, passing null so the render context is not
    // intercepted; renders whose state is not a GovernmentIdState, such as child workflows, leave
    // state as it was.
    override fun <P, S, O, R> onRender(
      renderProps: P,
      renderState: S,
      context: BaseRenderContext<P, S, O>,
      proceed: (P, S, WorkflowInterceptor.RenderContextInterceptor<P, S, O>?) -> R,
      session: WorkflowInterceptor.WorkflowSession
    ): R {
      (renderState as? GovernmentIdState)?.let { state = it }
      return proceed(renderProps, renderState, null)
    }
  }
  // Starts the runtime at once; the output handler appends every output for tests and await to
  // inspect.
  private val renderings =
    renderWorkflowIn(workflow, scope, MutableStateFlow(props), interceptors = listOf(stateRecorder)) { outputs += it }

  // Reads the rendering of the latest render pass on every access.
  val screen: Any get() = renderings.value.rendering

  // T is reified, so the cast is checked and a test that names the wrong screen fails with
  // ClassCastException.
  inline fun <reified T> screen(): T = screen as T

  // Waits for a worker to bring in the screen, or the output, of type T that matches.
  inline fun <reified T> await(matches: (T) -> Boolean = { true }): T {
    // Polls up to 500 times, 10 ms apart (about five seconds). The current screen is checked first
    // and then the latest output, and the first T that passes matches is returned.
    repeat(500) {
      (screen as? T ?: outputs.lastOrNull() as? T)?.takeIf(matches)?.let { return it }
      Thread.sleep(10)
    }
    // fail always throws; the throw that follows only gives the function an ending of type
    // Nothing, since fail returns Unit.
    fail("no ${T::class.simpleName}, still $screen")
    throw AssertionError()
  }

  // Chooses the camera and captures the document, then shows its review.
  fun capture(document: String?): Screen {
    (screen as? Screen.ChooseCaptureMethodScreen)?.onCameraSelected?.invoke()
    // A null document makes the capture fail. If the run was not on the capture-method screen, the
    // camera is not selected and the current screen is captured as it is.
    camera.document = document
    camera.capture(screen())
    // Returns whatever rendering follows the capture: the review, or the capture-method screen
    // with an error.
    return screen()
  }

  // The scope is cancelled before the server closes, so the runtime stops before the server it
  // calls goes away.
  override fun close() {
    scope.cancel()
    server.close()
  }
}
