/*
 * Shows the user's favourite games in a sticky-header list and acts as the view for
 * MyGameFrPresenter. renderView finds the views, builds the adapter and then starts the presenter.
 * That order matters because the presenter's callbacks use the lateinit list, adapter and empty
 * text. The presenter pushes whole lists through onDataReady and single-item changes through
 * updateInfoOnMainThread, and it switches between the list and the empty message. Item clicks open
 * SportInnerActivity, and favourite toggles go back to the presenter.
 */
package com.talneza.hotscore.ui.fragments.favourite_fragments.my_game

import android.view.View
import android.widget.TextView
import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.activities.inner.SportInnerActivity
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.adapters.game_list.MyGameListAdapter
import com.talneza.hotscore.ui.custom.layout.GameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.velvelix.baselibrary.extentions.getApplication
import com.velvelix.baselibrary.ui.BaseFragment
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

class MyGameFragment : BaseFragment(), MyGameFrView,
    GameLayout.FavouriteChangeCallback,
    StickyHeaderBaseAdapter.OnItemClicked<MyGameListAdapter.ChildInfo> {
    override fun onItemClicked(item: MyGameListAdapter.ChildInfo, position:Int) {
        // The click is ignored when info, gameInfo or gameId is null.
        item.info?.gameInfo?.gameId?.let { SportInnerActivity.start(context,it) }
    }

    override fun onFavChanged(info: GameLayout.Info) {
        presenter.onFavChanged(info)
    }

    companion object {
        fun getInstance() = MyGameFragment()
    }

    lateinit var uEmptyText: TextView
    /**
     * Holds the header view that was added so that clearStickyHeader can remove that same view
     * later.
     */
    private var uHeader: TextView? = null
    lateinit var uStickyList: StickyListHeadersListView
    lateinit var adapter: MyGameListAdapter
    private val layoutId = R.layout.fr_base_game_list
    private lateinit var presenter: MyGameFrPresenter

    override fun getLayoutId(): Int = layoutId

    override fun renderView(v: View) {
        // The views must exist before the adapter is attached, and the adapter must exist before
        // the presenter can deliver data.
        inflateViews(v)
        initAdapter()
        initAndStartPresenter()
    }

    private fun initAndStartPresenter() {
        presenter = MyGameFrPresenter(
            this,
            this.getApplication() as MyApp
        )
        presenter.onRenderView()
    }

    private fun inflateViews(v: View) {
        uStickyList = v.findViewById(R.id.sticky_header)
        uEmptyText = v.findViewById(R.id.empty_content_layout)
    }

    override fun onDataReady(items: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, MyGameListAdapter.ChildInfo>>) {
        adapter.replaceItems(items)
    }

    override fun setupStickyHeaderForSportName(sportName: String) {
        // Any Throwable from inflating, from the TextView cast or from addHeaderView is printed
        // and swallowed, so the list simply shows no header.
        try {
            // Inflated with a null parent and attachToRoot false so that the list can own the
            // header view.
            uHeader = layoutInflater.inflate(R.layout.my_game_fr_list_header,null,false)
                    as TextView
            uHeader?.text = sportName
            uStickyList.addHeaderView(uHeader)
        } catch (e:Throwable){
            e.printStackTrace()
        }
    }

    override fun onEmptyContent() {
        // The list and the empty message are shown one at a time; hideEmptyLayout swaps them back.
        uEmptyText.setText(R.string.my_game_empty_text)
        uEmptyText.visibility = View.VISIBLE
        uStickyList.visibility = View.GONE
    }

    override fun hideEmptyLayout() {
        uEmptyText.visibility = View.GONE
        uStickyList.visibility = View.VISIBLE
    }

    override fun updateInfoOnMainThread(next: MyGameListAdapter.ChildInfo) {
        // If the fragment has no activity, the update is dropped rather than applied off the main
        // thread.
        activity?.runOnUiThread { adapter.updateInfo(next) }
    }

    override fun clearStickyHeader() {
        uStickyList.removeHeaderView(uHeader)
    }

    private fun initAdapter() {
        adapter = MyGameListAdapter(layoutInflater, this)
        uStickyList.setAdapter(adapter)
        // The fragment serves as both the favourite callback (passed in the constructor) and the
        // click callback.
        adapter.infoClickedCallback = this
    }

    override fun showError(error: String) {
        // Picks MyGameFrView's default showError explicitly from among the inherited supertypes.
        super<MyGameFrView>.showError(error)
    }
}
