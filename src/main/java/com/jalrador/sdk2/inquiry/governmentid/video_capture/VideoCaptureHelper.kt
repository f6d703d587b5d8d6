/*
 * Reports whether the WebRTC connection is up by reading the peer's flag on each call; nothing is
 * cached, so the answer is always current.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

/**
 * Video capture over WebRTC: reports whether the connection to the peer is up.
 */
class VideoCaptureHelper(private val peer: WebRtcPeer) {

  // The far end of the WebRTC connection.
  interface WebRtcPeer {
    val isConnected: Boolean
  }

  fun isWebRtcConnected(): Boolean = peer.isConnected
}

enum class WebRtcState { Connected, Disconnected }
