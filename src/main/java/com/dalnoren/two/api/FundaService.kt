/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method maps one request to
 * an RxJava Single or, for the token request, a Retrofit Call. Every method takes its full address
 * through @Url, so the request goes to that URL and not to a base URL joined with a relative path.
 * Many methods default the URL to the current environment's web API prefix plus a fixed path.
 * Methods that return Response<ResponseBody> hand the raw status, headers and body back to the
 * caller, while the others are decoded into models by the configured converter.
 */
package com.dalnoren.two.api

import com.dalnoren.two.analytics.segment.model.DetailTrackingModel
import com.dalnoren.two.features.communicate.ComMsgModel
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.deeplink.DeepLink
import com.dalnoren.two.features.deeplink.DeepLinkActionModel
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition
import com.dalnoren.two.features.personalnotes.PersonalNoteModel
import com.dalnoren.two.features.pointsofinterest.model.BottomDrawer
import com.dalnoren.two.features.pointsofinterest.model.POISavePayload
import com.dalnoren.two.features.pointsofinterest.model.PointsOfInterest
import com.dalnoren.two.features.privacy.PrivacyPolicyModel
import com.dalnoren.two.features.pushnotification.DeviceTokenModel
import com.dalnoren.two.features.remoteconfiguration.RemoteConfiguration
import com.dalnoren.two.features.savedobjects.HouseResponseModel
import com.dalnoren.two.features.savedsearch.SavedSearchModel
import com.dalnoren.two.features.search.models.NeighbourhoodModel
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition
import com.dalnoren.two.features.serioussearcher.SeriousSearcherParameters
import com.dalnoren.two.features.unifiedbanner.DfpAdCategories
import com.dalnoren.two.features.zoekbox.SearchSuggestions
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.model.cookiepolicy.LegalModels
import com.dalnoren.two.model.form.FormSectionModel
import com.dalnoren.two.model.interactionlogging.Interaction
import com.dalnoren.two.model.map.BoundingBox
import com.dalnoren.two.model.map.MapTileModel
import com.dalnoren.two.model.objectdetail.MediaModel
import com.dalnoren.two.model.objectdetail.Photo360Model
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.dalnoren.two.model.statistics.Statistic
import com.dalnoren.two.model.status.StatusModel

import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * API Endpoints.
 */
interface FundaService {

    /**
     * The default URL is built each time a call leaves url out, so the prefix comes from whichever
     * environment is current at that moment.
     */
    @GET
    fun getStatusModel(
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "Alert/GetStatusMessages"
    ): Single<StatusModel>

    @GET
    fun getAdCategorieModel(@Url url: String): Single<DfpAdCategories>

    @GET
    fun getPrivacyPolicyModel(@Url url: String): Single<PrivacyPolicyModel>

    /**
     * Wrapping the list in Response lets the caller check the status code and headers before using
     * the decoded sections.
     */
    @GET
    fun getFormBaseModel(@Url url: String): Single<Response<List<FormSectionModel>>>

    @GET
    fun getResultListResponseModel(@Url url: String): Single<ResultListResponseModel>

    /**
     * The payload becomes the PUT body through the converter, and the raw reply body is left for
     * the caller to read or ignore.
     */
    @PUT
    fun putPOISavePayload(
        @Body model: POISavePayload,
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "PersonalPlaces/SavePersonalPlace"
    ): Single<Response<ResponseBody>>

    /**
     * The generic DELETE, PUT and GET calls carry no body of their own, so the caller supplies the
     * whole URL, query string included, and parses the reply itself.
     */
    @DELETE
    fun deleteDefault(@Url url: String): Single<Response<ResponseBody>>

    @PUT
    fun putDefault(@Url url: String): Single<Response<ResponseBody>>

    @GET
    fun getDefault(@Url url: String): Single<Response<ResponseBody>>

    /**
     * Unlike the saved-search PUT, this POST has no default address, so every caller must pass the
     * target URL.
     */
    @POST
    fun postPersonalNoteModel(@Body model: PersonalNoteModel, @Url url: String): Single<Response<ResponseBody>>

    @PUT
    fun putSavedSearch(
        @Body model: SavedSearchModel,
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "MijnFunda/SetSavedSearch"
    ): Single<Response<ResponseBody>>

    @GET
    fun getSavedSearch(
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "MijnFunda/SavedSearch"
    ): Single<Response<ResponseBody>>

    @GET
    fun getPointsOfInterest(@Url url: String): Single<PointsOfInterest>

    @GET
    fun getLegalModel(
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "Legal/LegalOptions"
    ): Single<LegalModels>

    /**
     * The body is wanted as plain text, so decoding stops at a String instead of a model.
     */
    @GET
    fun getStringResponse(@Url url: String): Single<String>

    @GET
    fun getSearchSuggestions(@Url url: String): Single<SearchSuggestions>

    @GET
    fun getFilterDefinitions(
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "FilterDefinitions/GetFilterDefinitions"
    ): Single<Array<FilterDefinition>>

    @GET
    fun getSearchDefinition(@Url url: String): Single<SearchDefinition>

    @GET
    fun getMediaModel(@Url url: String): Single<MediaModel>

    @GET
    fun getMijnFundaSectionModel(@Url url: String): Single<SectionBaseModel.MijnFundaSectionModel>

    /**
     * Ad content comes back undecoded, so its format is up to the caller.
     */
    @GET
    fun getResultListAds(@Url url: String): Single<Response<ResponseBody>>

    @GET
    fun getSeriousSearcherParameters(@Url url: String): Single<SeriousSearcherParameters>

    /**
     * The device token model is sent as the PUT body to the push-notification path unless another
     * URL is given.
     */
    @PUT
    fun putPushNotificationDeviceToken(
        @Body deviceTokenModel: DeviceTokenModel,
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "PushNotification/UpdateMobileDeviceToken"
    ): Single<Response<ResponseBody>>

    /**
     * Statistics and interactions both POST to paths under Stat, and only the returned Response
     * tells the caller whether the server accepted them.
     */
    @POST
    fun postStatistieken(
        @Body statistic: Statistic,
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "Stat/RegistreerStatistiek"
    ): Single<Response<ResponseBody>>

    @POST
    fun postInteractions(
        @Body interaction: Interaction,
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "Stat/LogInteraction"
    ): Single<Response<ResponseBody>>

    /**
     * The three fields are sent as a form-encoded POST body under the names client_id,
     * client_secret and grant_type. The Call does nothing until the caller executes or enqueues
     * it.
     */
    @FormUrlEncoded
    @POST
    fun getBearerToken(
        @Url url: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") client_secret: String,
        @Field("grant_type") grant_type: String
    ): Call<TokenModel>

    /**
     * A raw RequestBody is taken here, so the caller sets both the content and its media type.
     */
    @PUT
    fun putFormSubmitModel(@Body requestBody: RequestBody, @Url url: String): Single<Response<ResponseBody>>

    /**
     * The DeepLink is POSTed and the reply is decoded straight into the action model, so a non-2xx
     * status fails the Single.
     */
    @POST
    fun postDeeplinkModel(
        @Body model: DeepLink,
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "Navigation/GetDeepLinkAction"
    ): Single<DeepLinkActionModel>

    @GET
    fun getPhoto360ModelResponse(@Url url: String): Single<Photo360Model>

    @GET
    fun getDetailTrackingModel(
        @Url url: String
    ): Single<DetailTrackingModel>

    @GET
    fun getNeighbourhoodModel(@Url url: String): Single<NeighbourhoodModel>

    /**
     * The reply is decoded as a JSON list, so an empty list means there are no messages.
     */
    @GET
    fun getComMsgModel(
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "RemoteConfig/GetCommunicationMessages"
    ): Single<List<ComMsgModel>>

    @GET
    fun getMapTileModel(@Url url: String): Single<MapTileModel>

    @GET
    fun getBottomDrawer(
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "BottomDrawer/GetDetailMapDrawer"
    ): Single<BottomDrawer>

    @GET
    fun getMapBoundingBox(@Url url: String): Single<BoundingBox>

    @GET
    fun getSavedObjectGlobalIds(
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "MijnFunda/GetSavedObjectGlobalIds"
    ): Single<HouseResponseModel>

    /**
     * Feature flags are loaded from the RemoteConfig path unless the caller overrides the URL.
     */
    @GET
    fun getRemoteConfiguration(
        @Url url: String = Environment.curEnvironment.webAPIUrlPrefix + "RemoteConfig/FeatureFlags"
    ): Single<RemoteConfiguration>
}
