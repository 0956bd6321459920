/*
 * Builds web API endpoint URLs by joining one shared prefix with fixed paths and caller-supplied
 * path segments. The prefix is taken from Environment.curEnvironment when the companion first
 * initializes, and setWebAPIUrlPrefix can replace it. Every getter reads the prefix when it is
 * called, so URLs built after a change use the new prefix.
 */
package com.dalnoren.two.mapper.shared

import com.dalnoren.two.model.cache.Environment

class UrlMapper {
    companion object {
        /**
         * Later changes to Environment.curEnvironment are not picked up here; only
         * setWebAPIUrlPrefix changes this value.
         */
        private var webAPIUrlPrefix: String = Environment.curEnvironment.webAPIUrlPrefix

        @JvmStatic
        @Synchronized
        fun setWebAPIUrlPrefix(urlPrefix: String) {
            webAPIUrlPrefix = urlPrefix
        }


        /**
         * For example, query "x", soortAanbod "koop" and location "y" give prefix +
         * "Zoek/Zoekbox/x/koop/?currentSearchLocation=y". Arguments are inserted without URL
         * encoding.
         */
        @JvmStatic
        fun getZoekBoxApiUrl(query: String, soortAanbod: String, currentSearchLocation: String = "") =
            webAPIUrlPrefix + "Zoek/Zoekbox/$query/$soortAanbod/" + "?currentSearchLocation=$currentSearchLocation"

        @JvmStatic
        fun getSearchParameters(query: String) =
            webAPIUrlPrefix + "Zoek/SearchParameters/$query"

        @JvmStatic
        fun getStartupAlertUrl() =
            webAPIUrlPrefix + "Alert/GetStartupAlert"

        @JvmStatic
        fun getComMsgsUrl() =
            webAPIUrlPrefix + "RemoteConfig/GetCommunicationMessages"

        @JvmStatic
        fun getStatusMessages() =
            webAPIUrlPrefix + "Alert/GetStatusMessages"

        @JvmStatic
        fun getBottomDrawer() =
            webAPIUrlPrefix + "BottomDrawer/GetDetailMapDrawer"

        @JvmStatic
        fun getSetUserDataPushTokenUrl() =
            webAPIUrlPrefix + "PushNotification/UpdateMobileDeviceToken"

        @JvmStatic
        fun getDeleteUserDataPushTokenUrl() =
            webAPIUrlPrefix + "PushNotification/DeleteMobileDeviceToken"

        /**
         * The Long is written in decimal, so 123 gives prefix + "Stat/Detail/123".
         */
        @JvmStatic
        fun getDetailTrackingUrl(globalId: Long) =
            webAPIUrlPrefix + "Stat/Detail/$globalId"

        /**
         * Ends in a slash so that callers can append the rest of the path.
         */
        @JvmStatic
        fun getPoiUrlPrefix() =
            webAPIUrlPrefix + "Map/Poi/"

        @JvmStatic
        fun getEmailNotificationSettingsUrl() =
            webAPIUrlPrefix + "MijnFunda/GetEmailNotificationSettings"

        fun getSeriousSearcherTrackerUrl() =
            webAPIUrlPrefix + "SeriousSearcher/SeriousSearcherCustomDimensionValue"

        /**
         * Save and unsave use the same path shape and differ only in the action segment.
         */
        @JvmStatic
        fun saveHouseUrl(soortAanbod: String, globalId: Long) =
            webAPIUrlPrefix + "MijnFunda/SaveObject/$soortAanbod/$globalId"

        @JvmStatic
        fun unsaveHouseUrl(soortAanbod: String, globalId: Long) =
            webAPIUrlPrefix + "MijnFunda/UnsaveObject/$soortAanbod/$globalId"

        @JvmStatic
        fun getSaveSearchUrl() =
            webAPIUrlPrefix + "MijnFunda/SetSavedSearch"

        /**
         * The trailing slash is part of the returned URL.
         */
        @JvmStatic
        fun getNewObjectsReqUrl() =
            webAPIUrlPrefix + "Aanbod/Mijn/New/"

        fun getSavedObjectsGlobalIds() =
            webAPIUrlPrefix + "MijnFunda/GetSavedObjectGlobalIds"

        @JvmStatic
        fun getSavedObjectsRequestUrl() =
            webAPIUrlPrefix + "SavedListings"

        @JvmStatic
        fun getSavePOIUrl() =
            webAPIUrlPrefix + "PersonalPlaces/SavePersonalPlace"

        /**
         * The id becomes the last path segment, so 7 gives ".../DeletePersonalPlace/7".
         */
        @JvmStatic
        fun getDeletePOIUrl(personalPlaceId: Int) =
            webAPIUrlPrefix + "PersonalPlaces/DeletePersonalPlace/$personalPlaceId"

        @JvmStatic
        fun getDeepLinkUrl() =
            webAPIUrlPrefix + "Navigation/GetDeepLinkAction"

        /**
         * Ends in a slash, so callers append the remaining path.
         */
        @JvmStatic
        fun getNeighbourhoodsApiUrl() =
            webAPIUrlPrefix + "Neighbourhood/"
    }

}
