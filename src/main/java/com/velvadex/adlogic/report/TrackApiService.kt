package com.velvadex.adlogic.report

import androidx.lifecycle.LiveData
import calladapter.ApiResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The tracking service: one event per request, its common and its own parameters as query
 * parameters.
 */
interface TrackApiService {

    @GET("track")
    fun reportTencentUserTrackWithDefaults(
        @QueryMap common: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): LiveData<ApiResponse<Any>>
}
