package com.cymevia.sdk.rtb

import org.json.JSONException
import org.json.JSONObject

/**
 * A bid server's answer to one bid request.
 *
 * @property bidid the bid's id, sent back in the win and loss notices.
 * @property cur the currency of [price], "USD".
 * @property price the bid's price.
 * @property exp how many seconds the bid stays valid after it arrives.
 * @property jsonStr the response as received: the "RTB response" an ad is later loaded from.
 * @property adm the ad object ({"title", "body", "click_url"}), or null when the response has
 * none.
 */
class KPBidResponse(
    val bidid: String,
    val cur: String,
    val price: Double,
    val exp: Int,
    val jsonStr: String,
    val adm: JSONObject?
) {

    companion object {
        /**
         * Reads a bid response, the bid server's or an OpenRTB one (its first seat's first bid,
         * whose "adm" is the ad). Returns null when [json] is not a JSON object; a missing field
         * takes its default ("" id, "USD", price 0, exp 0, no ad). An "adm" given as a string that
         * holds a JSON object is read as that object.
         */
        fun decode(json: String): KPBidResponse? {
            return try {
                val response = JSONObject(json)
                // An OpenRTB response (a server-to-server bid) gives its first seat's first bid.
                val obj = response.optJSONArray("seatbid")?.optJSONObject(0)?.optJSONArray("bid")?.optJSONObject(0)
                    ?.let { bid -> bid.put("bidid", bid.optString("id")).put("cur", response.optString("cur", "USD")) }
                    ?: response
                KPBidResponse(
                    bidid = obj.optString("bidid", ""),
                    cur = obj.optString("cur", "USD"),
                    price = obj.optDouble("price", 0.0).let { if (it.isNaN()) 0.0 else it },
                    exp = obj.optInt("exp", 0),
                    jsonStr = json,
                    adm = readAdm(obj)
                )
            } catch (e: JSONException) {
                null
            }
        }

        private fun readAdm(obj: JSONObject): JSONObject? {
            obj.optJSONObject("adm")?.let { return it }
            val admStr = obj.optString("adm", "")
            if (admStr.isEmpty()) return null
            return try {
                JSONObject(admStr)
            } catch (e: JSONException) {
                null
            }
        }
    }
}
