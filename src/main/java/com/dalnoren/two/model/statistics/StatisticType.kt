/*
 * Enumerates statistic kinds, each with a fixed integer code in value; the grouped entries use
 * consecutive codes, 260 to 265 and 361 to 365.
 */
package com.dalnoren.two.model.statistics

enum class StatisticType(val value:Int) {
    GEKLIKTTOPPOSITIE(416),

    // Bekeken
    BEKEKEN_OVERZICHT(260),
    BEKEKEN_OMSCHRIJVING(261),
    BEKEKEN_KENMERKEN(262),
    BEKEKEN_FOTOS(263),
    BEKEKEN_ANDROID_REACTIE(264),
    BEKEKEN_ANDROID_BEZICHTIGING(265),

    // Contact
    CONTACT_EMAIL_REACTIE(361),
    CONTACT_BEZICHTIGING_AANVRAAG(362),
    CONTACT_PDF_AANVRAAG(363),
    CONTACT_PDF_DOWNLOAD(364),
    CONTACT_TELEFOON(365)
}
