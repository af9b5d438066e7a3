/*
 * Shows a game's statistics as a list of side-by-side comparison rows. A factory stores the game
 * id in the arguments. When the layout is rendered, the fragment binds the list, attaches an empty
 * adapter, then creates the presenter and starts loading. The presenter reads the id back as a
 * string through getGameId and delivers rows to onContentReady, which replaces the adapter's
 * items.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.stats_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.custom.layout.StatCompareLayout
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.velvelix.baselibrary.extentions.getApplication
import com.velvelix.baselibrary.extentions.getLayoutInflater
import com.velvelix.baselibrary.ui.adapters.BaseListAdapter
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder

class FootballStatsFragment: InnerBaseFragment(), FootballStatFrView{

    companion object {

        /**
         * getInstance writes the id under this key and getGameId reads it back, so both must use
         * the same key.
         */
        private val BUNDLE_GAME_ID = "game id"

        fun getInstance(myGameId: Int): FootballStatsFragment {
            val fr = FootballStatsFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_GAME_ID, myGameId)
            fr.arguments = bundle
            return fr
        }
    }

    override fun getTitle(): Int {
        return R.string.fr_name_statistics
    }

    private val layoutId = R.layout.fragment_football_stat
    private lateinit var presenter: FootballStatFrPresenter
    private lateinit var adapter: MyAdapter

    private lateinit var uListView: ListView

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun renderView(v: View) {
        uListView = v.findViewById(R.id.list_view)
        // The adapter is created before the presenter starts because onContentReady writes into
        // it, and an uninitialized lateinit would throw.
        initAndSetListAdapter()
        initPresenter()
        presenter.onRenderView()
    }
    private fun initPresenter() {
        presenter = FootballStatFrPresenter(this, getApplication() as MyApp)
    }

    override fun onContentReady(items: List<StatCompareLayout.Info>) {
        adapter.replaceItems(items)
    }

    /**
     * A missing id falls back to 1, and id 42 comes back as "42". This throws if the arguments
     * were never set.
     */
    override fun getGameId(): String =
        "" + arguments!!.getInt(BUNDLE_GAME_ID, 1)

    private fun initAndSetListAdapter() {
        adapter = MyAdapter(context!!.getLayoutInflater())
        uListView.adapter = adapter
    }


    /**
     * Each row inflates football_stat_adapter_item and fills its StatCompareLayout with one Info
     * item.
     */
    class MyAdapter(layoutInflater: LayoutInflater) : BaseListAdapter<StatCompareLayout.Info>(layoutInflater) {

        override fun getNewHolderForType(type: Int): ViewHolder {
            return ViewHolder()
        }

        override fun layoutIdForType(type: Int): Int {
            return R.layout.football_stat_adapter_item
        }

        class ViewHolder : BaseViewHolder<StatCompareLayout.Info> {
            private lateinit var uCompareLayout: StatCompareLayout

            override fun renderView(v: View) {
                uCompareLayout = v.findViewById(R.id.stat_comp_layout)
            }

            override fun fillView(item: StatCompareLayout.Info, position: Int) {
                uCompareLayout.fillValues(item)
            }
        }
    }
}
