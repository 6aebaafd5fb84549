/*
 * Builds OkHttp clients and Retrofit instances, and keeps one Retrofit per base URL so repeated
 * setup reuses it.
 */
package ixviBex

import calladapter.CallAdapterFactory
import converter.ConverterFactoryProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object RetrofitProvider {
    
    // crtName is accepted but not used when building the client
    fun createClient(crtName: String? = null): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // At NONE the interceptor stays in the chain but logs nothing, so changing this level is
        // the only step needed to turn logging on.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE // set your desired log level
        val httpClient = OkHttpClient.Builder()

        httpClient.addInterceptor(loggingInterceptor)
        return httpClient.build()
    }


    val serviceCache: HashMap<Int, Any> by lazy { HashMap<Int, Any>() }
    val retrofitCache: HashMap<Int, Retrofit> by lazy { HashMap<Int, Retrofit>() }
    fun buildRetrofit(
        baseUrl: String,
        okHttpClient: OkHttpClient
    ): Retrofit {
        // The lookup key is the hashCode of baseUrl, so a later call with the same baseUrl returns
        // the first Retrofit built and ignores the okHttpClient passed on that call.
        var retrofit = retrofitCache[baseUrl.hashCode()]
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ConverterFactoryProvider.converterFactory())
                .addCallAdapterFactory(CallAdapterFactory())
                .client(okHttpClient)
                .build()
            retrofitCache[baseUrl.hashCode()] = retrofit
        }
        return retrofit
    }

}
