/*
 * Posts the side and frames of one image to serverUrl/classify and maps the JSON answer into a
 * Response, while a request failure becomes Response.Error. The answer is read from the result
 * key, then down through countries to each idConfig.
 */
package com.jalrador.sdk2.inquiry.governmentid.network

import com.jalrador.sdk2.inquiry.governmentid.CountryIdConfigs
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId
import com.jalrador.sdk2.inquiry.governmentid.IdConfig
import com.squareup.workflow1.Worker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject

/**
 * Asks the verification server which ID the captured frames show.
 */
internal class AutoClassifyWorker(
  private val serverUrl: String,
  private val id: GovernmentId.GovernmentIdImage
) : Worker<AutoClassifyWorker.Response> {

  sealed class Response {
    data class Success(val result: AutoClassificationResult) : Response()

    data class Error(val cause: RequestError) : Response()
  }

  sealed class AutoClassificationResult {
    data class IdClassifySuccess(val idConfig: IdConfig) : AutoClassificationResult()

    // The document was not recognized: the user picks its country and ID class.
    data class UnableToClassify(val idClassesPerCountry: List<CountryIdConfigs>) : AutoClassificationResult()

    // The document was recognized, but its country or ID class is not accepted.
    data class IdTypeRejected(val idClassesPerCountry: List<CountryIdConfigs>) : AutoClassificationResult()
  }

  /**
   * The request runs on Dispatchers.IO and the flow emits a single Response.
   */
  override fun run(): Flow<Response> = flow {
    val body = JSONObject().put("side", id.side.name).put("frames", JSONArray(id.frames))
    emit(postJson("$serverUrl/classify", body, { Response.Success(result(it)) }, { Response.Error(it) }))
  }.flowOn(Dispatchers.IO)

  /**
   * Only "classified" and "id_type_rejected" are matched, and any other value becomes
   * UnableToClassify, which then needs a countries array. getString, getJSONObject and
   * getJSONArray throw JSONException when their key is missing.
   */
  private fun result(answer: JSONObject): AutoClassificationResult = when (answer.getString("result")) {
    "classified" -> AutoClassificationResult.IdClassifySuccess(idConfig(answer.getJSONObject("idConfig")))
    "id_type_rejected" -> AutoClassificationResult.IdTypeRejected(countries(answer.getJSONArray("countries")))
    else -> AutoClassificationResult.UnableToClassify(countries(answer.getJSONArray("countries")))
  }

  /**
   * Builds one CountryIdConfigs per entry, in the answer's order.
   */
  private fun countries(json: JSONArray) = List(json.length()) { i ->
    val country = json.getJSONObject(i)
    val ids = country.getJSONArray("ids")
    CountryIdConfigs(
      countryCode = country.getString("countryCode"),
      countryName = country.getString("countryName"),
      ids = List(ids.length()) { idConfig(ids.getJSONObject(it)) }
    )
  }

  /**
   * Example: {"idClassKey":"dl","parts":["FRONT","BACK"]} gives IdConfig("dl", [Part(FRONT),
   * Part(BACK)]). valueOf is case-sensitive and throws IllegalArgumentException for any other
   * name.
   */
  private fun idConfig(json: JSONObject): IdConfig {
    val sides = json.getJSONArray("parts")
    return IdConfig(
      idClassKey = json.getString("idClassKey"),
      parts = List(sides.length()) { IdConfig.Part(GovernmentId.Side.valueOf(sides.getString(it))) }
    )
  }
}
