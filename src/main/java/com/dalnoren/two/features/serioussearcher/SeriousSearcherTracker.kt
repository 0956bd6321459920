package com.dalnoren.two.features.serioussearcher

import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.mapper.shared.UrlMapper
import com.dalnoren.two.model.cache.UserProfile

import java.util.concurrent.TimeUnit

class SeriousSearcherTracker(
        private val viewInterface: SeriousSearcherViewInterface,
        private val seriousSearcherRepository: ISeriousSearcherRepository,
        private val userProfileRepository: IUserProfileRepository
) :
    SeriousSearcherReceivedCallBack {

    fun fetchSeriousness(userProfile: UserProfile) {
        // A logged-in id wins over the anonymous id, which is used when userId is null.
        val id = userProfile.userId ?: userProfile.anonymousUserId
        seriousSearcherRepository.fetchSeriousSearcher(UrlMapper.getSeriousSearcherTrackerUrl() +
                "/$id", this)
    }

    /**
     * The profile is stored first and the view is notified last, so the view reads the new value.
     */
    override fun onModelReceived(seriousSearcherParameters: SeriousSearcherParameters) {
        // Save the serious Searcher value in the user profile preference
        val userProfile = userProfileRepository.getUserProfile()
        userProfile.seriousSearcherParameters = seriousSearcherParameters
        userProfileRepository.storeUserProfile(userProfile)

        // Save the date of fetch in shared pref.
        seriousSearcherRepository.storeSeriousnessFetchTime(System.currentTimeMillis())

        // New value of seriousness fetched
        viewInterface.seriousSearcherValueUpdated()
    }

    fun trackSeriousSearcher(userProfile: UserProfile) {
        // Check for last fetch time and do only if it's more than a day
        val lastTime = seriousSearcherRepository.getPreviousSeriousnessFetchTime()

        // One day is 86,400,000 ms. A fetch at 10:00 blocks the next until just after 10:00 the
        // following day. After a failed fetch no time is stored, so the next call tries again.
        if (System.currentTimeMillis() - lastTime > TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)) {
            fetchSeriousness(userProfile)
        }
    }
}
