/*
 * Builds the network stack as singletons: an OkHttp client and a Gson converter feed one Retrofit
 * instance, which generates the DeviceInfoApi implementation wrapped by
 * DeviceInfoRemoteDataSource. Dagger builds them in dependency order on first request.
 */
package com.mobile.niklogger.di

import com.mobile.niklogger.data.remote.DeviceInfoRemoteDataSource
import com.mobile.niklogger.data.remote.NetworkHandler
import com.mobile.niklogger.data.remote.api.DeviceInfoApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RemoteDataModule {

    /**
     * Client configuration comes from NetworkHandler; this binding only makes it a single shared
     * instance.
     */
    @Provides
    @Singleton
    fun provideHttpClient(): OkHttpClient = NetworkHandler.createOkHttpClient()

    @Provides
    @Singleton
    fun provideConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // Retrofit rejects a base URL that does not end in "/". Relative endpoint paths resolve
        // under v2/. The system property SERVER_URL_PROPERTY points the app at another server.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(SERVER_URL_PROPERTY, "https://api.tracker.example/v2/"))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    /**
     * Retrofit generates the interface implementation at runtime from its annotations.
     */
    @Provides
    @Singleton
    fun provideDeviceInfoNetworkService(retrofit: Retrofit): DeviceInfoApi =
        retrofit.create(DeviceInfoApi::class.java)

    @Provides
    @Singleton
    fun provideDeviceInfoNetworkDataSource(
        networkApi: DeviceInfoApi
    ): DeviceInfoRemoteDataSource = DeviceInfoRemoteDataSource(networkApi)

    companion object {
        // Read once, when the Retrofit singleton is first built; setting it afterwards does not
        // change the base URL.
        const val SERVER_URL_PROPERTY = "niklogger.server.url"
    }
}
