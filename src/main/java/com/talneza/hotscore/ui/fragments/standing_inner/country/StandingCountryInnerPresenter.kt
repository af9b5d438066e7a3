/*
 * Loads the standings rows for one country into the sticky-list view. On render it switches the
 * app header to STANDING_INNER. It then reads the country id from the view's passed data and asks
 * the data interactor for the matching items. The view receives them in the interactor's callback.
 */
package com.talneza.hotscore.ui.fragments.standing_inner.country

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.custom.layout.MainHeader
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentPresenter
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentView
import com.talneza.hotscore.ui.fragments.standing_inner.base.StandingInnerAdapter

import javax.inject.Inject

class StandingCountryInnerPresenter(view : BaseStickyListFragmentView<ImageWithName.Info,
        StandingInnerAdapter.Info>, myApp: MyApp)
    : BaseStickyListFragmentPresenter<ImageWithName.Info, StandingInnerAdapter.Info>(view) {

    @Inject
    lateinit var appDataInteractor: AppDataInteractor
    @Inject
    lateinit var appHeader: ApplicationHeaderInteractor

    /**
     * Injection runs during construction, so both lateinit fields are set before the fragment
     * calls onRenderView.
     */
    init {
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        appHeader.updateState(MainHeader.State.STANDING_INNER)

        // If the passed data is null or the key is absent, the id falls back to -1; for example, a
        // null bundle leads to getStandingInnerItemsFor(-1).
        val pickedId = view.getPassedData()?.getInt(StandingCountryInnerFragment.BUNDLE_COUNTRY_ID,-1) ?:-1

        // The callback's list goes to loadContent unchanged.
        appDataInteractor.getStandingInnerItemsFor(pickedId) {
            view.loadContent(it)
        }

    }


}
