package calladapter

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A response as the callers observe it: the HTTP code (-1 when no answer came) and the body.
 */
data class ApiResponse<T>(
    val code: Int,
    val data: T?,
    val message: String? = null
)

/**
 * Turns a service method returning LiveData<ApiResponse<T>> into a LiveData that sends the
 * request once, when it first gets an active observer, and delivers the one response.
 */
class CallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(responseType) == ApiResponse::class.java && responseType is ParameterizedType) {
            "LiveData must hold ApiResponse<T>"
        }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, responseType))
    }

    private class LiveDataCallAdapter<T>(private val bodyType: Type) : CallAdapter<T, LiveData<ApiResponse<T>>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): LiveData<ApiResponse<T>> = object : LiveData<ApiResponse<T>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<T> {
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        postValue(ApiResponse(response.code(), response.body(), response.message()))
                    }

                    override fun onFailure(call: Call<T>, t: Throwable) {
                        postValue(ApiResponse(-1, null, t.message))
                    }
                })
            }
        }
    }
}
