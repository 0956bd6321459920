/*
 * Persists OfficePagesParameters as one Gson JSON string in SharedPreferences and reads it back
 * the same way. Both methods share the key "office_pages_parameters", so a value written by store
 * is what get later deserializes. With nothing stored, get returns a newly constructed default
 * OfficePagesParameters.
 */
package com.dalnoren.two.flutter.officepages

import android.content.SharedPreferences

import com.dalnoren.two.flutter.officepages.OfficePagesPigeon.OfficePagesParameters
import com.google.gson.Gson

class OfficePagesRepository(private val sharedPreferences: SharedPreferences) :
    IOfficePagesRepository {

    override fun storeOfficePagesParameters(officePagesParameters: OfficePagesParameters) {
        val editor = sharedPreferences.edit()
        editor.putString(
            "office_pages_parameters",
            Gson().toJson(officePagesParameters)
        )
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a get right after store already sees the new value.
        editor.apply()
    }

    override fun getOfficePagesParameters(): OfficePagesParameters {
        val sharedPreferencesStr =
            sharedPreferences.getString("office_pages_parameters", null)

        sharedPreferencesStr?.let {
            val parameters: OfficePagesParameters =
                Gson().fromJson(it, OfficePagesParameters::class.java)
            return parameters
        }
        return OfficePagesParameters()
    }
}
