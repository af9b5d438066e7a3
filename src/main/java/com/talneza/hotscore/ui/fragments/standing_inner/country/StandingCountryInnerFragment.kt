/*
 * Shows the standings list for one country. The factory stores the country id in a bundle set as
 * the fragment's arguments. When the base class renders the view, this fragment builds a presenter
 * and starts it, and the presenter reads the id back under the same key.
 */
package com.talneza.hotscore.ui.fragments.standing_inner.country

import android.os.Bundle
import android.view.View

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.ui.fragments.standing_inner.base.StandingInnerBaseFragment
import com.velvelix.baselibrary.extentions.application

class StandingCountryInnerFragment : StandingInnerBaseFragment() {

    private lateinit var presenter: StandingCountryInnerPresenter

    /**
     * The presenter is built only after super.renderView has run, so each render creates and
     * starts a new presenter.
     */
    override fun renderView(v: View) {
        super.renderView(v)
        initAndStartPresenter()
    }

    private fun initAndStartPresenter() {
        presenter = StandingCountryInnerPresenter(this, (application as MyApp))
        presenter.onRenderView()
    }

    companion object {
        /**
         * StandingCountryInnerPresenter looks up the id under this key.
         */
        const val BUNDLE_COUNTRY_ID = "st_country_id"

        fun getInstance(countryId : Int): StandingInnerBaseFragment{
            val fragment = StandingCountryInnerFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_COUNTRY_ID,countryId)
            fragment.arguments = bundle
            return fragment
        }


    }
}
