/*
 * Base for detail-page fragments that supply a string-resource title, with a helper that packs a
 * game id into arguments.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments

import android.os.Bundle
import android.support.annotation.StringRes

import com.velvelix.baselibrary.ui.BaseFragment

abstract class InnerBaseFragment: BaseFragment() {

    @StringRes
    abstract fun getTitle(): Int

    companion object {
        const val BUNDLE_GAME_ID = "my_game_id"

        fun getBundleForGameId(myGameId: Int): Bundle {
            val bundle = Bundle()
            // The id is stored as text, for example 42 becomes "42", so readers must use
            // getString.
            bundle.putString(BUNDLE_GAME_ID, "$myGameId")
            return bundle
        }
    }
}
