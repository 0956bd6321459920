/*
 * Builds the app's object graph for Koin. The class offers factory methods for networking, auth,
 * preferences, schedulers and analytics, and initDependencies declares every binding in one
 * module, then starts Koin with the application as Android context. Most bindings hand
 * construction to separate definition objects, many of which receive this instance. Requests flow
 * from the OkHttp client into Retrofit and then into the generated service interface, while auth
 * state is built on the token preferences. The only mutable state is the analytics field, and
 * initDependencies should run once per process because Koin can only be started once.
 */
package com.dalnoren.two

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.dalnoren.two.abtesting.FundaABTesting as FirebaseABTesting
import com.dalnoren.two.abtesting.FirebaseABTestingInterface
import com.dalnoren.two.analytics.segment.ISegmentAnalytics
import com.dalnoren.two.analytics.segment.SegmentAnalytics
import com.dalnoren.two.api.APITokenRepository
import com.dalnoren.two.api.DisposableManager
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.api.IAPITokenRepository
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.api.interceptors.ApiInterceptor
import com.dalnoren.two.auth.AuthConstants
import com.dalnoren.two.auth.AuthStateManager
import com.dalnoren.two.auth.AuthStateRepository
import com.dalnoren.two.auth.IAuthStateRepository
import com.dalnoren.two.auth.IOpenIDRepository
import com.dalnoren.two.auth.OpenIDRepository
import com.dalnoren.two.dao.FundaAppDatabase
import com.dalnoren.two.dao.HouseEntityDao
import com.dalnoren.two.features.ads.AdRepository
import com.dalnoren.two.features.ads.IAdRepository
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import com.dalnoren.two.features.detailmap.presenters.MarkerIconFactory
import com.dalnoren.two.features.firebase.FireBaseTokenManager
import com.dalnoren.two.features.firebase.FireBaseTokenRepository
import com.dalnoren.two.features.firebase.IFireBaseTokenRepository
import com.dalnoren.two.features.googleplayreviews.GooglePlayReviewManager
import com.dalnoren.two.features.googleplayreviews.IGooglePlayReviewManager
import com.dalnoren.two.features.googleplayreviews.IPlayStoreReviewRepository
import com.dalnoren.two.features.googleplayreviews.PlayStoreReviewRepository
import com.dalnoren.two.features.kaart.IMapSearchRepository
import com.dalnoren.two.features.kaart.MapSearchRepository
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.features.mijnfunda.UserProfileRepository
import com.dalnoren.two.features.notificationsettings.FundaAppNotificationManager
import com.dalnoren.two.features.notificationsettings.IFundaAppNotificationManager
import com.dalnoren.two.features.pointsofinterest.repository.POIDiskRepository
import com.dalnoren.two.features.profile.IProfileDataSource
import com.dalnoren.two.features.profile.IProfileListAnalytics
import com.dalnoren.two.features.profile.ProfileDataSource
import com.dalnoren.two.features.profile.ProfileListAnalytics
import com.dalnoren.two.features.profile.ProfileListViewModel
import com.dalnoren.two.features.pushnotificationprimer.IPushNotificationPermissionRepository
import com.dalnoren.two.features.pushnotificationprimer.PushNotificationPermissionRepository
import com.dalnoren.two.features.remoteconfiguration.IRemoteConfigurationRepository
import com.dalnoren.two.features.remoteconfiguration.RemoteConfigurationRepository
import com.dalnoren.two.features.savedobjects.ISavedHousesRepository
import com.dalnoren.two.features.savedobjects.SavedHousesRepository
import com.dalnoren.two.features.savedsearch.ISavedSearchRepository
import com.dalnoren.two.features.savedsearch.SavedSearchRepository
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.features.search.repositories.SearchFilterRepository
import com.dalnoren.two.features.serioussearcher.ISeriousSearcherRepository
import com.dalnoren.two.features.serioussearcher.SeriousSearcherRepository
import com.dalnoren.two.features.lorrovia.FundaLorrovia
import com.dalnoren.two.features.lorrovia.ILorrovia
import com.dalnoren.two.features.lorrovia.ILorroviaCustomEventLogger
import com.dalnoren.two.features.lorrovia.LorroviaCustomEventLogger
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import com.dalnoren.two.flutter.listingdetail.ListingDetailRepository
import com.dalnoren.two.flutter.localinsights.ILocalInsightsRepository
import com.dalnoren.two.flutter.localinsights.LocalInsightsRepository
import com.dalnoren.two.flutter.officepages.IOfficePagesRepository
import com.dalnoren.two.flutter.officepages.OfficePagesRepository
import com.dalnoren.two.mapper.resultlist.DimensionsProvider
import com.dalnoren.two.mapper.resultlist.IDimensionsProvider
import com.dalnoren.two.mapper.resultlist.IResultListMapper
import com.dalnoren.two.mapper.resultlist.ResultListMapper
import com.dalnoren.two.model.AppExecutors
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.task.logging.FundaInteractionLogger
import com.dalnoren.two.task.logging.IStatisticsLogger
import com.dalnoren.two.task.logging.StatisticsLogger
import com.dalnoren.two.utils.FeatureFlagProvider
import com.dalnoren.two.utils.IFeatureFlagProvider
import com.dalnoren.two.utils.IUriProvider
import com.dalnoren.two.utils.UriProvider
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.dalnoren.two.view.home.HomeScreenViewModel
import com.google.gson.Gson
import com.segment.analytics.Analytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.connectivity.DefaultConnectionBuilder

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Keeps the application so factory methods can read string resources and build context-bound
 * services; the same instance is handed to many of the definitions registered in initDependencies.
 */
class ProjectDependencies(private val application: FundaApplication) {
    /**
     * Written only when initSegment builds a client successfully and read back when a later build
     * throws; it stays null until the first build succeeds.
     */
    var analytics: Analytics? = null

    /**
     * Builds the Segment client from the write key string resource, with application lifecycle
     * events tracked automatically, and wraps it for the ISegmentAnalytics interface. The catch
     * branch returns a usable client only if an earlier call got past the assignment below.
     */
    internal fun initSegment(): ISegmentAnalytics {
        return try {
            val analytics = Analytics.Builder(application, application.getString(R.string.segment_write_key))
                .trackApplicationLifecycleEvents()
                .build()
            // Stored before wrapping, so any later call whose build throws can hand out this exact
            // client again instead of a new one.
            this.analytics = analytics
            SegmentAnalytics(analytics)
        } catch (e: IllegalStateException) {
            // The Segment instance was already created; reuse the one kept from before
            SegmentAnalytics(this.analytics)
        }
    }

    /**
     * Each call creates a fresh single-thread executor, so work submitted to it runs one task at a
     * time in submission order; calling this method twice yields two separate threads that do not
     * share ordering.
     */
    internal fun provideAppExecutors(): AppExecutors {
        return AppExecutors(Executors.newSingleThreadExecutor())
    }

    internal fun provideAuthState(sharedPreferences: SharedPreferences): AuthStateManager {
        // The configuration takes the authorization endpoint first and the token endpoint second,
        // both parsed from the current AuthConstants.env. The given preferences go to
        // AuthStateManager alongside it; in the module they are the '_token_pref' ones.
        val configuration = AuthorizationServiceConfiguration(
            Uri.parse(AuthConstants.env.AUTHORIZATION_ENDPOINT_URI),
            Uri.parse(AuthConstants.env.TOKEN_ENDPOINT_URI)
        )
        return AuthStateManager(sharedPreferences, configuration)
    }

    internal fun provideAuthorizationService(): AuthorizationService {
        // The service is bound to the application context rather than an activity, so it can
        // outlive any single screen; the connection builder is the library's default one.
        val builder = AppAuthConfiguration.Builder()
        builder.setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
        return AuthorizationService(application, builder.build())
    }

    internal fun provideFundaService(retrofit: Retrofit): FundaService {
        // Retrofit generates the implementation at runtime from the interface's annotations, so
        // every call inherits the base URL, OkHttp client, Rx call adapter and Gson converter of
        // the Retrofit passed in.
        return retrofit.create(FundaService::class.java)
    }

    internal fun provideOkHttpClient(): OkHttpClient {
        // Connect and read each give up after 15 seconds, while the write timeout stays at
        // OkHttp's default. ApiInterceptor is added as an application interceptor, so it runs once
        // per call before redirects or retries happen.
        return OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .addInterceptor(ApiInterceptor())
            .build()
    }

    internal fun provideResources(context: Context): Resources {
        return context.resources
    }

    internal fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        // The base URL is read from Environment.curEnvironment when this builder runs, so a
        // Retrofit kept as a single keeps that URL even if the environment changes later. Retrofit
        // rejects a base URL whose path does not end in '/'. RxJava2CallAdapterFactory.create()
        // runs each call on the subscribing thread, so callers pick the thread with subscribeOn.
        // Bodies are converted with the injected Gson instead of a default one, so its settings
        // apply to every request and response.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(Environment.curEnvironment.webAPIUrlPrefix)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    internal fun provideRxSchedulers(): AppRxSchedulers {
        // Arguments are positional: the I/O pool, then the computation pool, then the Android main
        // thread.
        return AppRxSchedulers(Schedulers.io(), Schedulers.computation(), AndroidSchedulers.mainThread())
    }

    internal fun provideSharedPreferences(context: Context, prefKey: String): SharedPreferences {
        // prefKey is the preferences file name, and Android hands back the same instance for the
        // same name within a process, so repeated calls with one key share data; MODE_PRIVATE
        // keeps the file to this app.
        return context.getSharedPreferences(prefKey, Context.MODE_PRIVATE)
    }

    internal fun provideUserInfoSecurePreferences(context: Context): SharedPreferences {
        // The master key is kept in the Android Keystore under AES-256 GCM. Preference names are
        // encrypted deterministically with AES-256 SIV, so the same name always maps to the same
        // stored entry and lookups work, while values are encrypted with AES-256 GCM. Every call
        // opens the same 'secure_prefs' file, so data written through one returned instance is
        // visible through another.
        val key = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            context,
            "secure_prefs",
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Must run before anything resolves a dependency through Koin, and only once, because
     * startKoin fails when Koin has already been started.
     */
    fun initDependencies() {
        // Bindings declared with single are created lazily on first request and reused afterwards.
        // Their order here does not matter, because each dependency is looked up when an instance
        // is built, not when it is declared.
        val myModules = module {
            single<IFeatureFlagProvider>(definition = FeatureFlagProviderDefinition)

            // SharedPreferences is bound many times, so each binding needs its own named qualifier
            // and callers must ask with exactly that qualifier; an unqualified request for
            // SharedPreferences has no match in this module. Reusing a qualifier would make two
            // bindings collide.
            single<SharedPreferences>(named("_user_pref"), definition = UserPreferencesDefinition(this@ProjectDependencies))

            // The lambda form invokes the definition with the Koin scope and the request's
            // parameters, which has the same effect as passing the definition directly as in the
            // neighbouring lines.
            single<SharedPreferences>(named("push_notification_token")) { SharedPreferencesDefinition(this@ProjectDependencies)(this, it) }

            single<SharedPreferences>(named("_token_pref"), definition = TokenPreferencesDefinition(this@ProjectDependencies))

            single<SharedPreferences>(named("secure_prefs"), definition = SecurePreferencesDefinition(this@ProjectDependencies))

            single<SharedPreferences>(named("search_definitions"), definition = SearchDefinitionsPreferencesDefinition(this@ProjectDependencies))

            single<SharedPreferences>(named("stored_search_suggestions"), definition = StoredSearchSuggestionsPreferences(this@ProjectDependencies))

            single<SharedPreferences>(named("_map_preferences"), definition = MapPreferences(this@ProjectDependencies))

            single<SharedPreferences>(named("seriousness_request_timestamp"), definition = SeriousnessRequestTimestampPreferences(this@ProjectDependencies))

            single<SharedPreferences>(named("playstore_review_threshold_count"), definition = PlaystoreReviewThresholdPreferencesDefinition(this@ProjectDependencies))

            single<SharedPreferences>(named("playstore_review_previously_shown"), definition = PlaystoreReviewShownPreferencesDefinition(this@ProjectDependencies))

            single<SharedPreferences>(named("remote_configuration"), definition = RemoteConfigurationPreferencesDefinition(this@ProjectDependencies))

            single<SharedPreferences>(named("consent"), definition = ConsentPreferencesDefinition(this@ProjectDependencies))

            single<SharedPreferences>(named("local_insights_parameters"), definition = LocalInsightsPreferencesDefinition(this@ProjectDependencies))

            single<SharedPreferences>(named("office_pages_parameters"), definition = OfficePagesPreferencesDefinition(this@ProjectDependencies))

            single<SharedPreferences>(named("listing_detail_page_parameters"), definition = ListingDetailPagePreferencesDefinition(this@ProjectDependencies))

            single<Gson>(definition = GsonDefinition)

            single<CookieConsentRepository>(definition = CookieConsentRepositoryDefinition(this@ProjectDependencies))

            single<IAPITokenRepository>(definition = ApiTokenRepositoryDefinition)

            single<IMapSearchRepository>(definition = MapSearchRepositoryDefinition)

            // Looks up the '_token_pref' binding declared above and passes it to provideAuthState,
            // so the auth state shares that single preferences instance with every other user of
            // the qualifier.
            single<AuthStateManager> { provideAuthState(get(named("_token_pref"))) }

            single<OkHttpClient>(definition = OkHttpClientDefinition(this@ProjectDependencies))

            single<Retrofit>(definition = RetrofitDefinition(this@ProjectDependencies))

            single<FundaService> { FundaServiceDefinition(this@ProjectDependencies)(this, it) }

            single<AuthorizationService> { AuthorizationServiceDefinition(this@ProjectDependencies)(this, it) }

            single<AppExecutors> { AppExecutorsDefinition(this@ProjectDependencies)(this, it) }

            // These definitions are invoked directly with the scope and parameters and, unlike the
            // ones above, receive no ProjectDependencies instance.
            single<IAuthStateRepository> { AuthStateRepositoryDefinition(this, it) }

            single<IOpenIDRepository> { OpenIDRepositoryDefinition(this, it) }

            single<FirebaseABTestingInterface> { FirebaseABTestingDefinition(this, it) }

            single<FundaAppDatabase> { FundaAppDatabaseDefinition(this, it) }

            single<HouseEntityDao> { HouseEntityDaoDefinition(this, it) }

            single<ISeriousSearcherRepository> { SeriousSearcherRepositoryDefinition(this, it) }

            single<ISavedHousesRepository> { SavedHousesRepositoryDefinition(this, it) }

            single<ISearchFilterRepository> { SearchFilterRepositoryDefinition(this, it) }

            single<POIDiskRepository> { POIDiskRepositoryDefinition(this, it) }

            single<MarkerIconFactory> { MarkerIconFactoryDefinition(this, it) }

            single<IPushNotificationPermissionRepository> { PushNotificationPermissionRepositoryDefinition(this, it) }

            single<IFireBaseTokenRepository>(definition = FireBaseTokenRepositoryDefinition.INSTANCE)

            single<IUserProfileRepository>(definition = UserProfileRepositoryDefinition.INSTANCE)

            single<IAdRepository>(definition = AdRepositoryDefinition.INSTANCE)

            single<IFundaAppNotificationManager>(definition = FundaAppNotificationManagerDefinition.INSTANCE)

            single<ILorrovia>(definition = FundaLorroviaDefinition.INSTANCE)

            single<ILorroviaCustomEventLogger>(definition = LorroviaCustomEventLoggerDefinition.INSTANCE)

            single<FireBaseTokenManager>(definition = FireBaseTokenManagerDefinition.INSTANCE)

            // Receives this same ProjectDependencies instance, whose analytics field initSegment
            // fills.
            single<ISegmentAnalytics>(definition = SegmentAnalyticsDefinition(this@ProjectDependencies))

            single<AppRxSchedulers>(definition = AppRxSchedulersDefinition(this@ProjectDependencies))

            single<IUriProvider>(definition = UriProviderDefinition.INSTANCE)

            single<IDisposableManager>(definition = DisposableManagerDefinition.INSTANCE)

            single<IProfileDataSource>(definition = ProfileDataSourceDefinition.INSTANCE)

            single<FundaInteractionLogger>(definition = InteractionLoggerDefinition.INSTANCE)

            single<IProfileListAnalytics>(definition = ProfileListAnalyticsDefinition.INSTANCE)

            single<IDimensionsProvider>(definition = DimensionsProviderDefinition(this@ProjectDependencies))

            single<IResultListMapper>(definition = ResultListMapperDefinition(this@ProjectDependencies))

            single<ISavedSearchRepository>(definition = SavedSearchRepositoryDefinition)

            single<ProfileManager>(definition = FundaProfileManagerDefinition)

            // viewModel bindings are not singles: Koin builds a separate instance for each
            // ViewModelStoreOwner and keeps it only while that owner's store lives, so these two
            // models are not shared across screens.
            viewModel<HomeScreenViewModel>(definition = HomeScreenViewModelDefinition)

            viewModel<ProfileListViewModel>(definition = ProfileListViewModelDefinition)

            single<IStatisticsLogger>(definition = StatisticsLoggerDefinition)

            single<IRemoteConfigurationRepository>(definition = RemoteConfigurationRepositoryDefinition)

            single<IPlayStoreReviewRepository>(definition = PlayStoreReviewRepositoryDefinition)

            single<IGooglePlayReviewManager>(definition = GooglePlayReviewManagerDefinition)

            single<ILocalInsightsRepository>(definition = LocalInsightsRepositoryDefinition)

            single<IOfficePagesRepository>(definition = OfficePagesRepositoryDefinition)

            single<IListingDetailRepository>(definition = ListingDetailRepositoryFactory)
        }

        // androidContext registers the application as the Context that definitions obtain through
        // Koin; the module must be loaded here, since its bindings cannot be resolved until it is.
        startKoin {
            androidContext(application)
            modules(myModules)
        }
    }
}
