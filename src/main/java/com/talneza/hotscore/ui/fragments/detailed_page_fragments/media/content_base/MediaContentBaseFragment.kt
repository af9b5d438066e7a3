/*
 * Base screen for a list of media entries. It binds a ListView and an empty-state text view,
 * attaches a MediaContentAdapter, then starts the presenter that the subclass supplies. The
 * presenter answers through pushMediaItems or showEmptyLayout.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base

import android.view.View
import android.widget.ListView
import android.widget.TextView

import com.talneza.hotscore.R
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment

abstract class MediaContentBaseFragment : InnerBaseFragment(), MediaContentBaseView {

    private val layoutId = R.layout.fr_with_list

    private lateinit var uList: ListView
    private lateinit var uEmptyLayout: TextView
    private lateinit var adapter: MediaContentAdapter

    override fun getTitle(): Int = R.string.empty_string
    /**
     * Reads the game id from the arguments under "my_game_id"; a missing value becomes an empty
     * string.
     */
    override fun getGameId(): String = arguments.getString("my_game_id") ?: ""
    override fun getLayoutId() = layoutId

    /**
     * Order matters: the presenter may answer at once, and pushMediaItems needs the adapter
     * already set up.
     */
    override fun renderView(v: View) {
        inflateViews(v)
        initAdapter()
        initAndStartPresenter()
    }

    private fun inflateViews(v: View) {
        uList = v.findViewById(R.id.uList)
        uEmptyLayout = v.findViewById(R.id.empty_content_layout)
    }

    private fun initAdapter() {
        adapter = MediaContentAdapter(layoutInflater)
        uList.adapter = adapter
    }

    private fun initAndStartPresenter() {
        getPresenter().onRenderView()
    }

    override fun showEmptyLayout() {
        uEmptyLayout.visibility = View.VISIBLE
        uEmptyLayout.setText(R.string.no_information_available)
    }

    override fun pushMediaItems(mediaList: List<MediaContentAdapter.ChildInfo>) {
        adapter.replaceItems(mediaList)
    }

    abstract fun getPresenter(): MediaContentBasePresenter
}
