/*
 * Builds the network stack: Gson and a disk cache feed an OkHttp client with basic logging, and
 * that client and Gson feed a Retrofit for baseUrl that backs the NetworkInteractor. Every
 * provider is marked @Singleton, so a component of that scope shares one instance of each.
 */
package com.talneza.hotscore.dagger.modules

import android.app.Application
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.interactors.network.NetworkInteractorImpl

import dagger.Module
import dagger.Provides

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import javax.inject.Singleton

/**
 * Builds the Retrofit chain for the API at baseUrl: Gson, a disk cache, request logging, OkHttp.
 */
@Module
class NetModule(private val baseUrl: String) {

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().create()

    /**
     * The cache lives in the app's cache directory, and OkHttp evicts old entries once it grows
     * past CACHE_SIZE_BYTES.
     */
    @Provides
    @Singleton
    fun provideHttpCach(application: Application): Cache =
        Cache(application.cacheDir, CACHE_SIZE_BYTES)

    /**
     * BASIC logs only the request and response lines, not headers or bodies.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    @Provides
    @Singleton
    fun provideOkHttpClient(cache: Cache, loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(loggingInterceptor)
            .build()

    /**
     * Retrofit.Builder.baseUrl throws if baseUrl is not a valid HTTP URL or does not end in "/",
     * so a bad constructor argument fails when Retrofit is first injected.
     */
    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            // Responses are handed to the callers on the main thread, where they touch the views.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()

    @Provides
    @Singleton
    fun networkInteractor(retrofit: Retrofit): NetworkInteractor = NetworkInteractorImpl(retrofit)

    companion object {
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024
    }
}
