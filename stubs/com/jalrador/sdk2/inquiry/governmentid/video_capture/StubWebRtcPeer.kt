// Stand-in for the WebRTC peer of the video capture: it connects to a caller with a token it was started with.
package com.jalrador.sdk2.inquiry.governmentid.video_capture

class StubWebRtcPeer(private val tokens: Set<String>) : VideoCaptureHelper.WebRtcPeer {

  override var isConnected = false
    private set

  fun connect(jwt: String?) {
    isConnected = jwt in tokens
  }

  fun disconnect() {
    isConnected = false
  }
}
