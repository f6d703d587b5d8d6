package com.jalrador.sdk2.camera

/**
 * Properties of the camera that took a capture; an uploaded image gets a default one.
 */
class CameraProperties
