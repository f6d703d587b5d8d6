/*
 * Groups the style types of step UI components; the select box style declares no members of its
 * own.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui

/**
 * Styles of the UI components of a step.
 */
interface UiComponentConfig {
  class InputSelectComponentStyle
}
