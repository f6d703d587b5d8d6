/*
 * Builds the screen where the user picks a country and ID class by hand after government ID
 * auto-classification fails, either because the document could not be classified or because its
 * country and class were rejected. Both public entry points delegate to one private builder. It
 * turns the state's per-country ID configs into two single-select components and enables continue
 * only once a listed ID class is chosen. Selection callbacks send workflow actions that replace
 * the state, and continue hands off to moveToNextStep with arguments that depend on which error
 * state is shown.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.CaptureMethod
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.GovernmentIdImage
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId.Side
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.AutoClassificationErrorState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.UnableToClassifyDocument
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.UnsupportedDocumentCountryAndIdClass
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.Output
import com.jalrador.sdk2.inquiry.governmentid.Screen
import com.jalrador.sdk2.inquiry.governmentid.goBack
import com.jalrador.sdk2.inquiry.governmentid.moveToNextStep
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureHelper
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.InputSelectBoxComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.Option
import javax.inject.Inject

/**
 * Holds no state of its own; the workflow context and video capture helper come in with each
 * render call.
 */
class AutoClassificationRenderer @Inject constructor() {

  /**
   * Subtitle comes from unableToClassifyDocumentTitle, and continue builds a manual front image
   * from the frames held in the state.
   */
  fun renderUnableToClassifyDocument(
    renderProps: GovernmentIdWorkflow.Input,
    renderState: GovernmentIdState.UnableToClassifyDocument,
    context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    videoCaptureHelper: VideoCaptureHelper,
  ): Screen.AutoClassificationSelectCountryAndIdClassScreen = renderAutoClassificationErrorState(
    renderProps = renderProps,
    renderState = renderState,
    context = context,
    videoCaptureHelper = videoCaptureHelper,
  )

  /**
   * Subtitle comes from idClassRejectedTitle, and continue passes no front image.
   */
  fun renderUnsupportedDocumentCountryAndIdClass(
    renderProps: GovernmentIdWorkflow.Input,
    renderState: GovernmentIdState.UnsupportedDocumentCountryAndIdClass,
    context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    videoCaptureHelper: VideoCaptureHelper,
  ): Screen.AutoClassificationSelectCountryAndIdClassScreen = renderAutoClassificationErrorState(
    renderProps = renderProps,
    renderState = renderState,
    context = context,
    videoCaptureHelper = videoCaptureHelper,
  )

  /**
   * The subtitle when has no else branch, so this compiles only while these two states are the
   * only subtypes of AutoClassificationErrorState.
   */
  private fun renderAutoClassificationErrorState(
    renderProps: GovernmentIdWorkflow.Input,
    renderState: AutoClassificationErrorState,
    context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    videoCaptureHelper: VideoCaptureHelper,
  ): Screen.AutoClassificationSelectCountryAndIdClassScreen {
    val countrySelectComponent = object : InputSelectBoxComponent {
      override val name = "country_select"

      override val label: String? = null
      override val placeholder: String? = null

      override val canSelectMultipleValues: Boolean = false

      // One option per country config, showing the country name and carrying the country code;
      // duplicate codes in the configs would give duplicate options.
      override val options = renderState.idConfigsForCountry.map { idConfig ->
        Option(
          name = idConfig.countryName,
          value = idConfig.countryCode,
        )
      }

      // Takes the first config whose code matches selectedCountryCode; a null or unknown code
      // yields an empty list, so no country shows as selected.
      override val selectedOptions =
        renderState.idConfigsForCountry
          .firstOrNull{ it.countryCode == renderState.selectedCountryCode }
          ?.let { idConfig ->
            listOf(
              Option(
                name = idConfig.countryName,
                value = idConfig.countryCode,
              ),
            )
          } ?: emptyList()

      // Null if any link in the styles chain is null.
      override val styles: UiComponentConfig.InputSelectComponentStyle? =
        renderProps.styles?.inputSelectStyle?.base?.base
    }

    // With no country chosen, or a code missing from the configs, the list is empty, so the ID
    // class select has no options and continue stays disabled.
    val availableIdClasses = if (renderState.selectedCountryCode != null) {
      renderState.idConfigsForCountry
        .firstOrNull { it.countryCode == renderState.selectedCountryCode }
        ?.ids
        ?: emptyList()

    } else {
      emptyList()
    }

    // Uses the localized name from idClassToName and falls back to the raw key when the map has no
    // entry for it.
    val idClassOptions = availableIdClasses.map { idConfig ->
      Option(
        name = renderProps.strings.idClassToName[idConfig.idClassKey] ?: idConfig.idClassKey,
        value = idConfig.idClassKey,
      )
    }

    // Null when no class is chosen or when the chosen key is not offered for the current country,
    // for example after switching to a country that lacks it; this value alone drives
    // continueButtonEnabled and onContinue.
    val selectedIdConfig =
      if (renderState.selectedIdClass == null) {
        null
      } else {
        availableIdClasses.firstOrNull { it.idClassKey == renderState.selectedIdClass }
      }

    val idClassSelectComponent = object : InputSelectBoxComponent {
      override val name = "id_class_select"

      override val label: String? = null
      override val placeholder: String? = null

      override val canSelectMultipleValues: Boolean = false

      override val options = idClassOptions

      // Empty when selectedIdClass is null or matches no option of the current country.
      override val selectedOptions =
        idClassOptions.filter { it.value == renderState.selectedIdClass }

      override val styles: UiComponentConfig.InputSelectComponentStyle? =
        renderProps.styles?.inputSelectStyle?.base?.base
    }

    val subtitle = when (renderState) {
      is UnableToClassifyDocument -> renderProps.strings.unableToClassifyDocumentTitle
      is UnsupportedDocumentCountryAndIdClass -> renderProps.strings.idClassRejectedTitle
    }

    // The callbacks capture renderState and selectedIdConfig from this render pass, so each acts
    // on the state as it was when the screen was built.
    return Screen.AutoClassificationSelectCountryAndIdClassScreen(
      subtitle = subtitle,
      styles = renderProps.styles,
      countrySelectComponent = countrySelectComponent,
      idClassSelectComponent = idClassSelectComponent,
      countrySelectTitle = renderProps.strings.countryInputTitle,
      idClassSelectTitle = renderProps.strings.idClassInputTitle,
      continueButtonText = renderProps.strings.manualClassificationContinueButtonText,
      backButtonText = renderProps.strings.manualClassificationBackButtonText,
      continueButtonEnabled = selectedIdConfig != null,
      onCountrySelected = { country ->
        context.actionSink.send(
          action {
            // The next render recomputes the ID class options from the new country code.
            state = renderState.updateCountryCode(country.value)
          },
        )
      },
      onIdClassSelected = { idClass ->
        context.actionSink.send(
          action {
            // continueButtonEnabled is recomputed from the updated state on the next render.
            state = renderState.updateIdClass(idClass.value)
          },
        )
      },
      onContinue = {
        selectedIdConfig?.let { idConfig ->
          when (renderState) {
            is UnableToClassifyDocument -> {
              // Frames already captured before classification failed become the front image,
              // tagged with the user-chosen class and MANUAL capture; confidence and crops stay
              // null. If selectedIdConfig is null, onContinue does nothing.
              val optimisticIdFrontResult = GovernmentIdImage(
                frames = renderState.frames,
                side = Side.FRONT,
                idClass = idConfig.idClassKey,
                captureMethod = CaptureMethod.MANUAL,
                documentTypeConfidence = null,
                croppedImages = null,
              )

              // This branch supplies the front result and part index 0. The unsupported branch
              // below passes no front image and -1.
              moveToNextStep(
                renderState = renderState,
                renderProps = renderProps,
                context = context,
                idFrontResult = optimisticIdFrontResult,
                selectedIdConfig = idConfig,
                videoCaptureHelper = videoCaptureHelper,
                cameraProperties = renderState.cameraProperties,
                availableParts = idConfig.parts,
                currentPartIndex = 0,
              )
            }

            is UnsupportedDocumentCountryAndIdClass ->
              moveToNextStep(
                renderState = renderState,
                renderProps = renderProps,
                context = context,
                idFrontResult = null,
                selectedIdConfig = idConfig,
                videoCaptureHelper = videoCaptureHelper,
                cameraProperties = renderState.cameraProperties,
                availableParts = idConfig.parts,
                currentPartIndex = -1,
              )
          }
        }
      },
      onBackPressed = { goBack(context, videoCaptureHelper) },
      onExit = {
        context.actionSink.send(
          action {
            // Exit leaves the state unchanged and only emits Output.Canceled to the parent
            // workflow.
            setOutput(Output.Canceled)
          },
        )
      },
    )
  }
}
