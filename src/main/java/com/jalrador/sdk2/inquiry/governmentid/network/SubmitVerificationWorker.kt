/*
 * A workflow Worker that, when run, turns the captured ID images into one JSON request, posts it
 * to the server's submit endpoint and emits a single Response.
 */
package com.jalrador.sdk2.inquiry.governmentid.network

import com.jalrador.sdk2.inquiry.governmentid.GovernmentId
import com.squareup.workflow1.Worker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject

/**
 * Submits the captured IDs to the verification server.
 */
internal class SubmitVerificationWorker(
  private val serverUrl: String,
  private val ids: List<GovernmentId.GovernmentIdImage>
) : Worker<SubmitVerificationWorker.Response> {

  sealed class Response {
    object Success : Response()

    /**
     * Carries the RequestError, so the caller can use isRecoverable to decide whether to retry.
     */
    data class Error(val cause: RequestError) : Response()
  }

  override fun run(): Flow<Response> = flow {
    // Each image becomes an object holding its class, the enum names of its side and capture
    // method, and its frames as a JSON array, in list order.
    val body = JSONObject().put("ids", JSONArray(ids.map { id ->
      JSONObject()
        .put("idClass", id.idClass)
        .put("side", id.side.name)
        .put("captureMethod", id.captureMethod.name)
        .put("frames", JSONArray(id.frames))
    }))
    // postJson blocks the thread, which is why the flow runs on Dispatchers.IO. The answer body is
    // ignored; only success or failure is reported.
    emit(postJson("$serverUrl/submit", body, { Response.Success }, { Response.Error(it) }))
  }.flowOn(Dispatchers.IO)
}
