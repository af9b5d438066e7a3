/*
 * Shows the tabbed standings screen. On renderView it creates a CompetitionInnerStandingPresenter,
 * which loads the standings and pushes them to this fragment. Each tab page comes from that
 * presenter as a StandingDataFragment.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.standing

import android.view.View

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataFragment
import com.talneza.hotscore.ui.fragments.tab_fragment.TabBaseFragment
import com.velvelix.baselibrary.extentions.getApplication

class CompetitionInnerStandingFragment : TabBaseFragment() {

    lateinit var presenter: CompetitionInnerStandingPresenter

    override fun renderView(v: View) {
        super.renderView(v)
        initAndStartPresenter()
    }

    private fun initAndStartPresenter() {
        presenter = CompetitionInnerStandingPresenter(this, getApplication() as MyApp)
        presenter.onRenderView()
    }

    /**
     * renderView must run first, because presenter is only assigned there.
     */
    override fun getFragmentForInfo(info: TabLayoutForTabFragments.Info): StandingDataFragment {
        return presenter.getFragmentForInfo(info)
    }

}
