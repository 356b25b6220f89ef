/*
 * Application class: at construction it plants a debug log tree and loads the native "meme"
 * library; in onCreate it publishes itself and forces night mode.
 */
package com.generator.meme.utility

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.dorritor.ItemFactory
import timber.log.Timber

class MainApp: Application() {
    companion object {
        lateinit var instance: MainApp
    }

    val gson = lazy(ItemFactory.INSTANCE)

    init {
        Timber.plant(Timber.DebugTree())
        System.loadLibrary("meme")
    }

    override fun onCreate() {
        // instance is lateinit, so any read before this line throws
        // UninitializedPropertyAccessException.
        instance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        super.onCreate()
    }
}
