/*
 * Read-only description of a select box that exposes the full option list next to the options
 * currently chosen.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

/**
 * A select box: its options and the ones selected.
 */
interface InputSelectBoxComponent {
  val name: String
  val label: String?
  val placeholder: String?
  val canSelectMultipleValues: Boolean
  val options: List<Option>
  val selectedOptions: List<Option>
  val styles: UiComponentConfig.InputSelectComponentStyle?
}

/**
 * A data class, so two options with the same name and value compare equal.
 */
data class Option(
  val name: String,
  val value: String
)
