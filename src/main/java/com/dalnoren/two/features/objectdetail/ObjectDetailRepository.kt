/*
 * Loads an object detail from a URL through FundaService, subscribing on the io scheduler and
 * delivering on the main scheduler to an ObjectDetailRepositoryCallback. Successful responses go
 * through getObjectDetail, which reads two headers and hands the body to JsonParser for the
 * sections. Stream errors and unsuccessful responses become SERVER_ERROR error models.
 * getObjectDetail closes the body on both its normal and exception paths.
 */
package com.dalnoren.two.features.objectdetail

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.base.BaseModel
import com.dalnoren.two.model.base.HttpErrorResponseModel
import com.dalnoren.two.model.objectdetail.DetailBaseModel
import com.dalnoren.two.utils.JsonParser
import com.dalnoren.two.utils.ResponseCode
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.Headers
import okhttp3.ResponseBody
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Response

class ObjectDetailRepository : IObjectDetailRepository, KoinComponent {
    /**
     * Injected lazily through Koin, so it is resolved at first use rather than at construction.
     */
    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()

    /**
     * Returns null without subscribing when reqUrl is null, so the callback is never called. Any
     * stream error, and a completed but unsuccessful response, is reported as SERVER_ERROR.
     */
    override fun getObjectDetailModel(reqUrl: String?, callback: ObjectDetailRepositoryCallback): Disposable? = reqUrl?.let {
        fundaService.getDefault(it)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .subscribeBy(
                onError = {
                    val baseModel = HttpErrorResponseModel().apply { responseCode = ResponseCode.Type.SERVER_ERROR }
                    callback.onError(baseModel)
                },
                onSuccess = { response ->
                    if (response.isSuccessful) {
                        // getObjectDetail can still yield a SERVER_ERROR DetailBaseModel, for a
                        // null body or a parse failure, and that model arrives through
                        // onModelReceived rather than onError.
                        callback.onModelReceived(getObjectDetail(response))
                    } else {
                        callback.onError(HttpErrorResponseModel().apply { responseCode = ResponseCode.Type.SERVER_ERROR })
                    }
                }
            )
    }

    internal fun getObjectDetail(httpResponse: Response<ResponseBody>): BaseModel =
        try {
            val baseModel = DetailBaseModel()

            // A successful status with no body is treated as a server error.
            val isSuccess = httpResponse.isSuccessful && httpResponse.body() != null
            val responseCode = if (isSuccess) ResponseCode.Type.OK else ResponseCode.Type.SERVER_ERROR
            if (isSuccess) {
                val headers: Headers = httpResponse.headers()
                headers.size.let {
                    for (i in 0 until it) {
                        val name = headers.name(i)
                        val value = headers.value(i)
                        // Names compare case-insensitively, and if a header repeats, the last
                        // value wins.
                        if ("x-globalid".equals(name, true)) {
                            // A non-numeric value throws here, which drops to the catch and
                            // returns an empty SERVER_ERROR model.
                            baseModel.globalId = value.toLong()
                        }
                        if ("x-soortaanbod".equals(name, true)) {
                            baseModel.soortAanbod = value.toInt()
                        }
                    }
                }
                // string() consumes the body, so it is read only once.
                val data = httpResponse.body()?.string()
                baseModel.sections = JsonParser().getObjectDetailModelFromJson(data)
            }
            baseModel.responseCode = responseCode

            if (httpResponse.body() != null) {
                httpResponse.body()?.close()
            }
            baseModel
        } catch (e: Exception) {
            // Closes whatever body is left before falling back to a model with only SERVER_ERROR
            // set.
            httpResponse.body()?.close()
            DetailBaseModel().apply { responseCode = ResponseCode.Type.SERVER_ERROR }
        }
}
