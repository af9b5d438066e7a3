/*
 * Creates the single SocketInteractor, using the URL fixed when this module was constructed and
 * passed to the component.
 */
package com.talneza.hotscore.dagger.modules

import android.app.Application

import com.talneza.hotscore.interactors.sockets.SocketInteractor

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SocketModule(val socketUrl: String) {

    @Provides
    @Singleton
    fun provideSocket(application: Application): SocketInteractor {
        return SocketInteractor(socketUrl)
    }

}
