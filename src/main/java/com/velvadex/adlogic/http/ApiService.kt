package com.velvadex.adlogic.http

import androidx.lifecycle.LiveData
import calladapter.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The test-mode server's answer: code 0 accepts the password, anything else refuses it.
 */
data class ApiBean(
    val code: Int = -1,
    val msg: String? = null
)

interface ApiService {

    @FormUrlEncoded
    @POST("verifyPassword")
    fun verifyPassword(@Field("password") password: String): LiveData<ApiResponse<ApiBean>>
}
