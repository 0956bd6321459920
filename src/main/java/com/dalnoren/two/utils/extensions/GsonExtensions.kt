/*
 * Parses a JSON string into a HashMap<String, Any> with Gson, returning an empty map for null or
 * blank input or malformed JSON.
 */
package com.dalnoren.two.utils.extensions

import com.dalnoren.two.utils.FundaTextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

fun Gson.parseHashMap(jsonString: String?) : HashMap<String, Any> {

    if (FundaTextUtils.isNullOrEmptyOrWhitespace(jsonString))
    {
        return HashMap()
    }

    val hashMap: HashMap<String, Any> = HashMap()

    return try {
        val returnedHashMap: HashMap<String, Any> = this.fromJson(jsonString, object : TypeToken<HashMap<String, Any>>() {}.type)
        returnedHashMap
    } catch (e: JsonSyntaxException) {
        hashMap
    }
}
