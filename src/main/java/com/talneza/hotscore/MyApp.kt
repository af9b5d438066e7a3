/*
 * Application subclass that initialises Realm and builds the Dagger object graph when the process
 * starts. onCreate first installs a default Realm configuration, then builds appComponent from six
 * modules. The API and socket URLs are read from Java system properties and fall back to the
 * built-in defaults when those properties are unset.
 */
package com.talneza.hotscore

import android.app.Application
import com.talneza.hotscore.constants.Constants
import com.talneza.hotscore.dagger.component.AppComponent
import com.talneza.hotscore.dagger.component.DaggerAppComponent
import com.talneza.hotscore.dagger.modules.AppModule
import com.talneza.hotscore.dagger.modules.DataModule
import com.talneza.hotscore.dagger.modules.DbModule
import com.talneza.hotscore.dagger.modules.FavouriteModule
import com.talneza.hotscore.dagger.modules.NetModule
import com.talneza.hotscore.dagger.modules.SocketModule
import io.realm.Realm
import io.realm.RealmConfiguration

class MyApp : Application() {

    /**
     * lateinit, so reading it before onCreate has finished throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        Realm.init(this)

        // When the stored schema no longer matches, the whole Realm file is deleted instead of
        // migrated, so local data is lost on such upgrades.
        val realmConfiguration = RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build()
        Realm.setDefaultConfiguration(realmConfiguration)

        this.appComponent = DaggerAppComponent
                .builder()
                .appModule(AppModule(this))
                .netModule(NetModule(System.getProperty(API_URL_PROPERTY, APP_BASE_URL)))
                .dbModule(DbModule())
                .dataModule(DataModule())
                .socketModule(SocketModule(System.getProperty(SOCKET_URL_PROPERTY, Constants.SOCKET_URL)))
                .favouriteModule(FavouriteModule())
                .build()
    }

    companion object {
        const val APP_BASE_URL = "https://api.sportsfeed.example/"

        /** Java system properties that point the app at another API and socket server, e.g. a local one. */
        const val API_URL_PROPERTY = "hotscore.apiUrl"
        const val SOCKET_URL_PROPERTY = "hotscore.socketUrl"
    }
}
