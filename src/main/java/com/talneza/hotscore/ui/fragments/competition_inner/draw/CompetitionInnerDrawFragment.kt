/*
 * Shows the tabbed draw screen for one competition. getInstance stores the competition id and draw
 * type as arguments. On renderView the fragment builds a CompetitionInnerDrawPresenter, which
 * reads those arguments back and loads the draw data. Each tab page is then requested through
 * getFragmentForInfo, which leaves the choice to that presenter.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.draw

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.tab_fragment.TabBaseFragment
import com.velvelix.baselibrary.extentions.getApplication

class CompetitionInnerDrawFragment : TabBaseFragment() {

    companion object {
        const val BUNDLE_COMPETITION_ID = "competition_id"
        const val BUNDLE_DRAW_TYPE = "draw_type"

        /**
         * Both values go into the arguments Bundle under the companion keys, which the presenter
         * reads back.
         */
        fun getInstance(competitionId: String, drawType: String): CompetitionInnerDrawFragment {
            val instance = CompetitionInnerDrawFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_COMPETITION_ID, competitionId)
            bundle.putString(BUNDLE_DRAW_TYPE, drawType)
            instance.arguments = bundle
            return instance
        }
    }

    lateinit var presenter: CompetitionInnerDrawPresenter

    override fun renderView(v: View) {
        super.renderView(v)

        initAndStartPresenter()
    }

    private fun initAndStartPresenter() {
        presenter = CompetitionInnerDrawPresenter(this, getApplication() as MyApp)
        presenter.onRenderView()
    }

    /**
     * This throws if it is called before renderView, because presenter is lateinit and is only
     * assigned there.
     */
    override fun getFragmentForInfo(info: TabLayoutForTabFragments.Info): Fragment {
        return presenter.getFragmentForInfo(info)
    }
}
