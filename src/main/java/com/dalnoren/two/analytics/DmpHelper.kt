/*
 * Derives identifiers from an email entered in a form. One method picks the email value out of a
 * map of field view models. The two others lower-case and trim an email and hash it with SHA-256
 * through toHash: one adds a salt and keeps 12 hex characters, the other keeps the full digest.
 * Errors caught while hashing are logged as non-fatal and give null.
 */
package com.dalnoren.two.analytics

import android.text.InputType
import com.dalnoren.two.utils.FundaErrorLogger
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.viewmodel.form.FormFieldViewModel
import com.dalnoren.two.viewmodel.form.FormTextFieldViewModel
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object DmpHelper {

    @JvmStatic
    fun extractFromModelMap(viewModelMap: Map<String, FormFieldViewModel?>): String? {
        // The map's iteration order decides which field wins when more than one email field has
        // text.
        for ((_, telEntity) in viewModelMap) {
            if (telEntity is FormTextFieldViewModel) {
                val currTextValue = telEntity.value.get()
                // The input type must equal the email variation constant exactly; a type that adds
                // other flags does not match.
                if (!FundaTextUtils.isEmpty(currTextValue) &&
                    telEntity.textInputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                ) {
                    return currTextValue
                }
            }
        }
        return null
    }

    /**
     * use lower case + trim + saltHash, then use first 12 char as user identity....
     */
    @JvmStatic
    fun getShortSaltedHashedEmail(emailValue: String?): String? {
        if (!FundaTextUtils.isEmpty(emailValue)) {
            try {
                val saltHashEmail = String.format("%1\$s_%2\$s", emailValue?.lowercase(Locale.US)?.trim { it <= ' ' }, "#funda#dmp#")
                // The digest is always 64 hex characters, so taking 12 cannot go past the end.
                return toHash(saltHashEmail).substring(0, 12)
            } catch (e: NoSuchAlgorithmException) {
                FundaErrorLogger.logNonFatalException(e, e.message)
            } catch (e: UnsupportedEncodingException) {
                FundaErrorLogger.logNonFatalException(e, e.message)
            } catch (e: IndexOutOfBoundsException) {
                FundaErrorLogger.logNonFatalException(e, e.message)
            }
        }
        return null
    }

    /**
     * use lower case + trim + hash, as user identity....
     */
    fun getLongUnsaltedHashedEmailAsSegmentUserId(emailValue: String?): String? {
        if (!FundaTextUtils.isEmpty(emailValue)) {
            try {
                // Unlike the salted variant, this method has no @JvmStatic, so Java callers go
                // through the object instance.
                return emailValue?.lowercase(Locale.US)?.trim { it <= ' ' }?.let { toHash(it) }
            } catch (e: NoSuchAlgorithmException) {
                FundaErrorLogger.logNonFatalException(e, e.message)
            } catch (e: UnsupportedEncodingException) {
                FundaErrorLogger.logNonFatalException(e, e.message)
            } catch (e: IndexOutOfBoundsException) {
                FundaErrorLogger.logNonFatalException(e, e.message)
            }
        }
        return null
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun toHash(salted: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        // Any character outside ASCII is encoded as the charset's replacement byte before hashing.
        val digest = md.digest(salted.toByteArray(StandardCharsets.US_ASCII))
        val hexString = StringBuilder()
        for (aData in digest) {
            // Masking with 0xff turns negative bytes into 0 to 255, so -1 becomes "ff".
            val hex = Integer.toHexString(aData.toInt() and 0xff)
            // A single digit is padded, so 0x0a gives "0a" and every byte takes two characters.
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }
}
