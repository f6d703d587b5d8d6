// Stand-in for the device camera: hands the frames of the document in front of it to the autocapture screen.
package com.jalrador.sdk2.camera

import com.jalrador.sdk2.inquiry.governmentid.Screen

class StubCamera(var document: String? = null) {

  fun capture(screen: Screen.WaitForAutocaptureScreen) {
    val document = document ?: return screen.onCaptureFailed("No document in view")
    screen.onCaptured(listOf(document), CameraProperties())
  }
}
