/*
 * Performs one JSON POST over HttpURLConnection and turns every outcome into a single result
 * chosen by the caller. A 2xx answer is parsed and passed to onAnswer. Any other status, or an I/O
 * failure, goes to onError with a RequestError that says whether trying again could help.
 */
package com.jalrador.sdk2.inquiry.governmentid.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Why a call to the verification server failed. It is recoverable when trying again may succeed:
 * the server could not be reached or failed on its side.
 */
data class RequestError(
  val message: String,
  val isRecoverable: Boolean
)

/**
 * Posts body to the verification server and hands its JSON answer to onAnswer, or the failure to
 * onError. A rejected request (4xx) is not recoverable.
 */
internal fun <T> postJson(
  url: String,
  body: JSONObject,
  onAnswer: (JSONObject) -> T,
  onError: (RequestError) -> T
): T {
  val connection = URL(url).openConnection() as HttpURLConnection
  return try {
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    // The JSON text is written as UTF-8 bytes. Closing the stream through use finishes the request
    // body before responseCode is read.
    connection.outputStream.use { it.write(body.toString().toByteArray()) }
    val code = connection.responseCode
    if (code in 200..299) {
      onAnswer(JSONObject(connection.inputStream.bufferedReader().use { it.readText() }))
    } else {
      // For example, 404 gives "HTTP 404" and is not recoverable, while 503 is recoverable. Codes
      // from 300 to 499 all count as rejected.
      onError(RequestError("HTTP $code", isRecoverable = code >= 500))
    }
  } catch (e: IOException) {
    // Connection, write and read failures are all recoverable. A 2xx body that is not valid JSON
    // throws JSONException, which is not an IOException and so is not caught here.
    onError(RequestError(e.toString(), isRecoverable = true))
  } finally {
    // Runs after either callback has returned, or after one throws, so the connection is released
    // on every path.
    connection.disconnect()
  }
}
