/*
 * Hosts a tabbed competition screen whose tab fragments come from CompetitionContainerPresenter;
 * once the view is rendered, the presenter loads data for the competition id passed in the
 * arguments and maps each tab's info to its fragment.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.container

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.talneza.hotscore.MyApp
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.tab_fragment.TabBaseFragment
import com.velvelix.baselibrary.extentions.getApplication

class CompetitionContainerFragment : TabBaseFragment() {

    private lateinit var presenter: CompetitionContainerPresenter

    override fun renderView(v: View) {
        super.renderView(v)
        // The presenter is created only here, so getFragmentForInfo must not run before
        // renderView, or the lateinit field throws.
        initAndStartPresenter()
    }

    private fun initAndStartPresenter() {
        presenter = CompetitionContainerPresenter(this, (getApplication() as MyApp))
        presenter.onRenderView()
    }

    override fun getFragmentForInfo(info: TabLayoutForTabFragments.Info): Fragment {
        return presenter.getFragmentFromInfo(info)
    }

    companion object {

        const val BUNDLE_COMPETITION_ID = "competition_id"

        fun getInstance(competitionId: String): CompetitionContainerFragment {

            val frIns = CompetitionContainerFragment()
            val bundle = Bundle()
            // Stored under the key that the presenter reads back in onRenderView.
            bundle.putString(BUNDLE_COMPETITION_ID, competitionId)
            frIns.arguments = bundle

            return frIns
        }
    }
}
