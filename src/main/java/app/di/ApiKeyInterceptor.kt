/*
 * Adds an x-api-key header holding AppConfig.apiKey() to each request passing through the chain,
 * then sends the rebuilt request on.
 */
package app.di

import config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

internal class ApiKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestWithApiKey = original.newBuilder()
            .addHeader("x-api-key", AppConfig.apiKey())
            .build()
        return chain.proceed(requestWithApiKey)
    }
}
