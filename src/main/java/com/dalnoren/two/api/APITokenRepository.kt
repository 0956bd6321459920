/*
 * Fetches a client-credentials bearer token through the service and caches it as JSON in shared
 * preferences under one key. Reading parses that JSON back. It returns null when no token is
 * stored or when Gson rejects the stored text.
 */
package com.dalnoren.two.api

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.util.Log

import com.dalnoren.two.model.cache.Environment
import com.google.gson.Gson

class APITokenRepository(
	private val sharedPreferences: SharedPreferences,
	private val fundaService: FundaService
) : IAPITokenRepository {
	override fun fetchAndStoreApiTokenToLocalStorage() {
		// execute() is Retrofit's synchronous call, so this method blocks the calling thread until
		// the response arrives.
		val response =
			fundaService.getBearerToken(
				Environment.curEnvironment.accountsAPIUrlPrefix,
				"YOUR_CLIENT_ID",
				Environment.curEnvironment.clientApiSecret,
				"client_credentials"
			)
				.execute()

		// An empty or error response has no body, so the previously stored token stays in place.
		response.body()?.let { token -> storeToken(token) }
	}

	override fun getApiTokenFromLocalStorage(): TokenModel? {
		return try {
			sharedPreferences.getString("_token_pref", null)?.let {

				Gson().fromJson(it, TokenModel::class.java)
			}
		} catch (illegalArgumentException: IllegalArgumentException) {
			Log.e("javaClass", "getApiToken: ", illegalArgumentException)
			null
		}
	}

	@SuppressLint("ApplySharedPref")
	override fun storeToken(token: TokenModel) {
		try {
			Gson().toJson(token)?.let {
				val editor = sharedPreferences.edit()

				editor.putString("_token_pref", it)

				editor.apply()
			}
		} catch (illegalArgumentException: IllegalArgumentException) {
			Log.e("javaClass", "storeToken: ", illegalArgumentException)
		}
	}
}
