// Stand-in for the identity-verification server: classifies and accepts documents by the table it is started with.
package com.jalrador.sdk2.inquiry.governmentid.network

import com.jalrador.sdk2.inquiry.governmentid.CountryIdConfigs
import com.jalrador.sdk2.inquiry.governmentid.IdConfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.json.JSONArray
import org.json.JSONObject

/**
 * documents maps a frame to the document it shows: "COUNTRY/idClass", "?" for one that cannot be
 * classified, or the HTTP status that the server answers it with. countries are the IDs it accepts.
 * A frame that is not in the table is refused (400).
 */
class StubVerificationServer(
  private val documents: Map<String, String>,
  private val countries: List<CountryIdConfigs>
) : AutoCloseable {

  private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

  val url: String get() = "http://${server.address.hostString}:${server.address.port}"

  init {
    server.createContext("/classify") { exchange -> answer(exchange) { request -> classify(request) } }
    server.createContext("/submit") { exchange -> answer(exchange) { request -> submit(request) } }
    server.start()
  }

  override fun close() = server.stop(0)

  private fun classify(request: JSONObject): Pair<Int, JSONObject> {
    val document = documents[request.getJSONArray("frames").getString(0)] ?: return 400 to JSONObject()
    document.toIntOrNull()?.let { return it to JSONObject() }
    val countryCode = document.substringBefore("/")
    val idClass = document.substringAfter("/", "")
    val idConfig = countries.find { it.countryCode == countryCode }?.ids?.find { it.idClassKey == idClass }
    return 200 to when {
      idConfig != null -> JSONObject().put("result", "classified").put("idConfig", json(idConfig))
      idClass.isNotEmpty() -> JSONObject().put("result", "id_type_rejected").put("countries", json(countries))
      else -> JSONObject().put("result", "unable_to_classify").put("countries", json(countries))
    }
  }

  private fun submit(request: JSONObject): Pair<Int, JSONObject> {
    val ids = request.getJSONArray("ids")
    for (i in 0 until ids.length()) {
      val frames = ids.getJSONObject(i).getJSONArray("frames")
      for (j in 0 until frames.length()) {
        val document = documents[frames.getString(j)] ?: return 400 to JSONObject()
        document.toIntOrNull()?.let { return it to JSONObject() }
      }
    }
    return 200 to JSONObject().put("accepted", ids.length())
  }

  private fun answer(exchange: HttpExchange, handle: (JSONObject) -> Pair<Int, JSONObject>) {
    val (status, body) = handle(JSONObject(exchange.requestBody.bufferedReader().use { it.readText() }))
    val bytes = body.toString().toByteArray()
    exchange.sendResponseHeaders(status, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }

  private fun json(countries: List<CountryIdConfigs>) = JSONArray(countries.map { country ->
    JSONObject()
      .put("countryCode", country.countryCode)
      .put("countryName", country.countryName)
      .put("ids", JSONArray(country.ids.map { json(it) }))
  })

  private fun json(idConfig: IdConfig) = JSONObject()
    .put("idClassKey", idConfig.idClassKey)
    .put("parts", JSONArray(idConfig.parts.map { it.side.name }))
}
