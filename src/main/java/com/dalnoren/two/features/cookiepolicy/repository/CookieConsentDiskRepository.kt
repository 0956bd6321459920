/*
 * Connects the OneTrust headless SDK to a CookieConsent record kept as JSON in SharedPreferences
 * under the "consent" key. initialiseOneTrust reads UX parameters from an asset, starts the SDK,
 * and on success keeps the SDK in otPublishersHeadlessSDK and recomputes the stored flags from its
 * group statuses. addEventListener works only after that success, because it attaches to the kept
 * SDK and does nothing while it is null. Banner, preference-centre and vendor events then write
 * new records, which getCookieConsent reads back.
 */
package com.dalnoren.two.features.cookiepolicy.repository

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.dalnoren.two.R
import com.dalnoren.two.features.cookiepolicy.models.CookieConsent
import com.dalnoren.two.features.termsandconditions.TermsAndConditionsActivity
import com.google.gson.Gson
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import java.io.IOException
import java.io.InputStream
import org.json.JSONObject
import kotlin.Pair

internal class CookieConsentDiskRepository(
    private val sharedPreferences: SharedPreferences,
    private val resources: Resources
) : CookieConsentRepository {

    /**
     * Set only in onSuccess when preference-centre data is present; until then addEventListener
     * and updateLocalConsentValue do nothing.
     */
    override var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null

    /**
     * Only a status of exactly 1 maps to true; 0, any other number or null gives false.
     */
    private fun Int?.toCookieValue() = if (this == 1) {
        true
    } else {
        false
    }

    override fun initialiseOneTrust(
        context: Context,
        onComplete: (Pair<OTPublishersHeadlessSDK, OTConfiguration>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        val threeLetterCode = "nl"
        val thirdPartyId: String? = null
        // If the asset cannot be read, readAssetFile returns null and onError fires; no SDK
        // instance is created.
        context.readAssetFile()?.also { assetFile ->
            val otUIParams = OTUXParams.OTUXParamsBuilder.newInstance()
                .setUXParams(JSONObject(assetFile))
                .build()
            val oneTrust = OTPublishersHeadlessSDK(context)
            // UX parameters must be set before startSDK so the SDK's UI uses them.
            oneTrust.setOTUXParams(otUIParams)
            oneTrust.startSDK(
                "cdn.cookielaw.org",
                resources.getString(R.string.onetrust_app_id),
                threeLetterCode,
                thirdPartyId,
                object : OTCallback {
                    override fun onFailure(otErrorResponse: OTResponse) {
                        onError(Throwable(otErrorResponse.responseMessage))
                    }

                    // When preferenceCenterData is null, neither onComplete nor onError is called.
                    override fun onSuccess(otSuccessResponse: OTResponse) {
                        val domainData = oneTrust.preferenceCenterData
                        if (domainData != null) {
                            // Assigned before the recompute and onComplete, so the caller can call
                            // addEventListener straight away.
                            otPublishersHeadlessSDK = oneTrust
                            // This changes stored flags only if a record already exists on disk.
                            updateLocalConsentValue(oneTrust)
                            onComplete(Pair(oneTrust, getOTConfiguration(context)))
                        }
                    }

                }
            )

        } ?: onError(Throwable("Error reading asset file"))
    }

    override fun addEventListener() {
        otPublishersHeadlessSDK?.addEventListener(
            object : OTEventListener {
                override fun allSDKViewsDismissed(source: String?) {
                }

                // A fresh CookieConsent leaves all three purpose flags at their default true,
                // replacing any purpose choices stored earlier.
                override fun onBannerClickedAcceptAll() {
                    storeCookieConsentToDisk(
                        CookieConsent().apply {
                            adsEnabled = true
                            personalisationEnabled = true
                        },

                    )
                }

                // Rejecting turns ads and personalisation off but still resets the purpose flags
                // to true.
                override fun onBannerClickedRejectAll() {
                    storeCookieConsentToDisk(
                        CookieConsent().apply {
                            adsEnabled = false
                            personalisationEnabled = false
                        },
                    )
                }

                override fun onHideBanner() {
                }

                override fun onHidePreferenceCenter() {
                }

                override fun onHideVendorList() {
                }

                // Same record as the banner's accept-all.
                override fun onPreferenceCenterAcceptAll() {
                    storeCookieConsentToDisk(
                        CookieConsent().apply {
                            adsEnabled = true
                            personalisationEnabled = true
                        },
                    )
                }

                override fun onPreferenceCenterConfirmChoices() {
                }

                override fun onPreferenceCenterPurposeConsentChanged(
                    purposeCategory: String?,
                    status: Int,
                ) {
                    // Read-modify-write: an unknown category leaves the record as it was, but it
                    // is still rewritten.
                    val cookieConsent = getCookieConsent()
                    when (purposeCategory) {
                        purpose1 -> cookieConsent.purpose1Enabled = status == 1
                        purpose2 -> cookieConsent.purpose2Enabled = status == 1
                        purpose3 -> cookieConsent.purpose3Enabled = status == 1
                    }
                    // Stored before the recompute because updateLocalConsentValue reads the record
                    // back from disk. Example: "BG29" with status 0 sets purpose2Enabled false,
                    // and the recompute then forces adsEnabled false.
                    storeCookieConsentToDisk(cookieConsent)
                    updateLocalConsentValue(otPublishersHeadlessSDK)
                }

                override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                    purposeCategory: String?,
                    status: Int,
                ) {
                }

                // Same record as the banner's reject-all.
                override fun onPreferenceCenterRejectAll() {
                    storeCookieConsentToDisk(
                        CookieConsent().apply {
                            adsEnabled = false
                            personalisationEnabled = false
                        },
                    )
                }

                override fun onShowBanner() {
                }

                override fun onShowPreferenceCenter() {
                }

                override fun onShowVendorList() {
                }

                override fun onVendorConfirmChoices() {
                }

                override fun onVendorListVendorConsentChanged(vendorId: String?, status: Int) {
                    val cookieConsent = getCookieConsent()
                    // Only the vendorIdGoogle vendor changes adsEnabled; consent changes for any
                    // other vendor write nothing.
                    if(vendorId == vendorIdGoogle) {
                        cookieConsent.adsEnabled = status == 1
                        storeCookieConsentToDisk(cookieConsent)
                    }


                }

                override fun onVendorListVendorLegitimateInterestChanged(
                    vendorId: String?,
                    status: Int,
                ) {
                }

            })
    }

    /**
     * Reads the whole asset into one buffer and returns null on IOException.
     */
    private fun Context.readAssetFile(): String? {
        var inputStream: InputStream? = null

        return try {
            inputStream = this.assets.open("ot_ui_params.json")
            // The buffer is sized from available() and filled by a single read; the returned count
            // is only logged.
            val inputBytes = ByteArray(inputStream.available())
            val resultBytes: Int = inputStream.read(inputBytes)
            Log.v(
                TermsAndConditionsActivity::class.java.simpleName,
                "bytes read for Asset file : $resultBytes"
            )

            inputStream.close()
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            String(inputBytes)

        } catch (e: IOException) {
            Log.e(
                TermsAndConditionsActivity::class.java.simpleName, "File read error = " +
                        e.message
            )
            null
        } finally {
            try {
                // Closes the stream on the error path as well; it was already closed after a
                // successful read.
                inputStream?.close()
            } catch (e: IOException) {
                Log.e(
                    TermsAndConditionsActivity::class.java.simpleName, "Error on " +
                            "closing FileInputStream message = " +
                            e.message
                )
            }
        }
    }

    /**
     * Called from onSuccess to build the configuration passed to onComplete alongside the SDK.
     */
    override fun getOTConfiguration(context: Context): OTConfiguration {
        // Custom fonts for the OneTrust UI, applied only when both fonts load.
        val otFont = ResourcesCompat.getFont(context, R.font.proximanova_regular)
        val otBoldFont = ResourcesCompat.getFont(context, R.font.proximanova_semibold)
        var builder = OTConfiguration.OTConfigurationBuilder.newInstance()
        if (otFont != null && otBoldFont != null) {
            builder = builder.addOTTypeFace("ot-font", otFont)
                .addOTTypeFace("ot-banner-font", otBoldFont)
        }

        return builder.build()
    }

    /**
     * Does nothing when the SDK is null or no record is stored. adsEnabled becomes the
     * advertisement group's status ANDed with all three purpose flags. For example, a group status
     * of 1 with purpose3Enabled false still gives false.
     */
    internal fun updateLocalConsentValue(otPublishersHeadlessSDK: OTPublishersHeadlessSDK?) {
        otPublishersHeadlessSDK?.let { sdk ->
            sharedPreferences.getString("consent", null)?.let {fromDisk ->
                val cookieConsent = Gson().fromJson(fromDisk, CookieConsent::class.java)
                // Get the consent status of the SDK Group ID.
                cookieConsent.adsEnabled = sdk.getConsentStatusForGroupId(advertisementCategoryId)
                    .toCookieValue() && cookieConsent.purpose1Enabled && cookieConsent.purpose2Enabled && cookieConsent.purpose3Enabled
                // Personalisation depends only on its own group status, not on the purpose flags.
                cookieConsent.personalisationEnabled = sdk.getConsentStatusForGroupId(personalisationCategoryId)
                    .toCookieValue()

                storeCookieConsentToDisk(cookieConsent)
            }

        }
    }

    /**
     * With nothing stored, ads and personalisation default to false while the purpose flags stay
     * true.
     */
    override fun getCookieConsent(): CookieConsent {
        val cookieConsentString = sharedPreferences.getString("consent", null)
        return if (cookieConsentString == null) {
            CookieConsent().apply {
                personalisationEnabled = false
                adsEnabled = false
            }
        } else {
            Gson().fromJson(cookieConsentString, CookieConsent::class.java)
        }
    }

    override fun storeCookieConsentToDisk(consent: CookieConsent) {
        // apply() writes asynchronously but updates the in-memory preferences immediately, so a
        // later getString sees the new value.
        sharedPreferences.edit().putString("consent", Gson().toJson(consent)).apply()
    }
}
