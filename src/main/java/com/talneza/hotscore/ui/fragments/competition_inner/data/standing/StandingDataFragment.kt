/*
 * Shows a sticky standings list for a data key passed in through the fragment arguments.
 * getInstance stores the key under BUNDLE_MY_DATA_KEY. When the view is rendered, the base setup
 * runs first and then a presenter is created that reads the key back and loads the list.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.data.standing

import android.view.LayoutInflater
import android.view.View
import android.os.Bundle

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragment
import com.velvelix.baselibrary.extentions.application

class StandingDataFragment : BaseStickyListFragment<StandingDataAdapter.Info, StandingDataAdapter.Info>() {

    companion object {
        const val BUNDLE_MY_DATA_KEY = "data_key"
        fun getInstance(keyForData: String): StandingDataFragment {
            val fragment = StandingDataFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_MY_DATA_KEY, keyForData)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var presenter: StandingDataPresenter

    override fun renderView(v: View) {
        super.renderView(v)
        // Called after super so the base list is set up before the presenter loads content into
        // it.
        initAndStartPresenter()
    }

    private fun initAndStartPresenter() {
        // A new presenter is built on every renderView call.
        presenter = StandingDataPresenter(this, application as MyApp)
        presenter.onRenderView()
    }

    override fun getStickyAdapter(layoutInflater: LayoutInflater): StandingDataAdapter =
            StandingDataAdapter(layoutInflater)
}
