/*
 * Builds a mailto Uri for a feedback email whose body describes the device: OS API level, device
 * model, whether the active network is wifi, and the app's versionName. getFeedbackMailUri is the
 * only public entry point. It collects the body through getZendeskFeedBackAdditionalInfo, which
 * calls the network and version helpers, then percent-encodes the subject and body into the query.
 * The Build values are read once, when the object is first used; the network and version are read
 * again on each call.
 */
package com.dalnoren.two.mapper.content

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Log
import com.dalnoren.two.R

object FeedbackMapper {

    private val deviceModel: String = "Device: ${Build.MODEL}"
    /**
     * Holds the numeric API level, for example 33, not a release name.
     */
    private val oSVersion: String = "Besturingssysteem: ${Build.VERSION.SDK_INT}"

    private fun getAppVersion(context: Context): String {
        return try {
            "Appversie: ${context.packageManager.getPackageInfo(context.packageName, 0).versionName}"
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the line falls back to plain text without the labelled
            // prefix.
            Log.e("FeedbackMapper", "getAppVersion: ", e)
            "app version unknown"
        }
    }

    private fun getNetworkInfo(context: Context): String {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return "Netwerkverbinding: network information not available"

        // activeNetwork does not exist below API 23 (M), so older devices use the legacy
        // activeNetworkInfo type check. From M onward, the capabilities of the active network
        // decide.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val networkInfo = connectivityManager.activeNetworkInfo
                ?: return "Netwerkverbinding: network information not available"
            // Any type other than wifi, such as mobile or ethernet, reports not wifi.
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) "Netwerkverbinding: wifi" else "Netwerkverbinding: not wifi"
        } else {
            val network = connectivityManager.activeNetwork
                ?: return "Netwerkverbinding: network information not available"
            // getNetworkCapabilities returns null for a network the system no longer knows, which
            // leads to the not-available line.
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                ?: return "Netwerkverbinding: network information not available"
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) "Netwerkverbinding: wifi" else "Netwerkverbinding: not wifi"
        }
    }

    private fun getZendeskFeedBackAdditionalInfo(context: Context): String {
        val builder = StringBuilder()
        // The lines are OS, device, network and app version, joined by newlines with no trailing
        // newline.
        builder.append(oSVersion).append("\n")
            .append(deviceModel).append("\n")
            .append(getNetworkInfo(context)).append("\n")
            .append(getAppVersion(context))

        return builder.toString()
    }

    fun getFeedbackMailUri(mContext: Context): Uri {
        val content = FeedbackMapper.getZendeskFeedBackAdditionalInfo(mContext)
        val subject = mContext.getString(R.string.contact_form_title)

        // Uri.encode percent-encodes the spaces and newlines, so the body's line breaks survive
        // inside the query as %0A.
        return Uri.parse(
            "mailto:helpdesk@mail.example?&subject=" + Uri.encode(subject) + "&body=" + Uri.encode(
                content
            )
        )
    }
}
