/*
 * Shows head-to-head data for one game as swipeable tabs. The game id arrives in the arguments set
 * by getInstance. After the layout is rendered, the presenter reads that id through getGameId and
 * requests the tab list. It then calls pushTabsFor, which builds a pager adapter whose pages are
 * H2HInnerFragments for that game and each tab's name.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager

import android.view.View

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.models.view.H2HTabModel
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h_inner.H2HInnerFragment
import com.velvelix.baselibrary.extentions.application

class H2HFragment: InnerBaseFragment(), H2HView {

    private lateinit var uTabLayout: TabLayout
    private lateinit var uViewPager: ViewPager

    override fun getTitle() = R.string.fr_name_h2h

    override fun getLayoutId(): Int = R.layout.fr_h2h

    override fun renderView(v: View) {

        uTabLayout = v.findViewById(R.id.tab_layout)
        uViewPager = v.findViewById(R.id.view_pager)

        startPresenter()
    }

    private fun startPresenter() {
        // This runs after both views are found, because the presenter's callback may call
        // pushTabsFor, which uses them.
        presenter = H2HPresenter(this, application as MyApp)
        presenter.onRenderView()
    }

    private lateinit var presenter: H2HPresenter


    override fun startLoader() {}
    override fun stopLoader() {}
    override fun showError(error: String) {
        // Uses the showError implementation inherited through H2HView.
        super<H2HView>.showError(error)
    }

    override fun getGameId(): Int {
        // Returns DEF_GAME_ID both when arguments are null and when the key is missing.
        return arguments?.getInt(BUNDLE_GAME_ID, DEF_GAME_ID) ?: DEF_GAME_ID
    }

    private lateinit var adapter: MyAdapter

    override fun pushTabsFor(viewItems: List<H2HTabModel>) {

        // Any failure while setting up the pager is only logged
        try {
            // childFragmentManager is used because the pages are nested inside this fragment.
            adapter = MyAdapter(viewItems, childFragmentManager)
            uTabLayout.setupWithViewPager(uViewPager)
            uViewPager.adapter = adapter
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The class is inner so getItem can call the outer getGameId. Titles, count and pages all
     * index the same list, so tab i shows frList[i].title and loads the page for frList[i].name.
     */
    private inner class MyAdapter(val frList: List<H2HTabModel>,
                          fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getPageTitle(position: Int): String = frList[position].title
        override fun getCount(): Int = frList.size
        override fun getItem(position: Int): InnerBaseFragment {
            return H2HInnerFragment.getInstance(getGameId(), frList[position].name)
        }
    }


    companion object {
        private const val BUNDLE_GAME_ID = "game_id"
        private const val DEF_GAME_ID = 0

        fun getInstance(myGameId: Int): H2HFragment {
            // getInstance(42) stores 42 as an Int under game_id, which getGameId reads back, while
            // a fragment created without arguments gets 0.
            return H2HFragment().apply {
                val b = Bundle()
                b.putInt(BUNDLE_GAME_ID, myGameId)
                arguments = b
            }
        }
    }
}
