package com.talneza.hotscore.ui.activities.inner

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.ui.activities.inner.base.InnerActivity
import com.talneza.hotscore.ui.custom.layout.GameInnerHeaderView
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.velvelix.baselibrary.extentions.makeToast

/**
 * The page of one game: the header and one tab per part of the game that its data calls for.
 */
class SportInnerActivity : InnerActivity<SportInnerView, SportInnerPresenter>(), SportInnerView {

    override lateinit var presenter: SportInnerPresenter

    override fun renderView() {
        // The header and the pager are bound first, so the presenter can fill them.
        super.renderView()
        initAndStartPresenter()
    }

    private fun initAndStartPresenter() {
        val gameId = intent.getIntExtra(EXTRA_GAME_ID, DEF_GAME_ID)
        presenter = SportInnerPresenter(this, application as MyApp, gameId)
        presenter.onRenderView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * No background of its own: the header keeps the one its layout gives.
     */
    override fun getHeaderBackgroundDrawable() = 0

    override val frManagerForLoader: FragmentManager
        get() = supportFragmentManager

    /**
     * Socket updates arrive off the main thread, so the header is filled on the UI thread.
     */
    override fun fillHeader(info: GameInnerHeaderView.Info) = runOnUiThread { initHeader(info) }

    override fun pushTabs(fragments: List<InnerBaseFragment>) =
            initViewPager(TabAdapter(fragments, supportFragmentManager))

    override fun onFavIconClicked(info: GameInnerHeaderView.Info) = presenter.onFavIconClicked(info)

    override fun showError(error: String) = makeToast(error)

    private inner class TabAdapter(val frList: List<InnerBaseFragment>,
                                   fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = frList[position]
        override fun getCount(): Int = frList.size
        override fun getPageTitle(position: Int): CharSequence = getString(frList[position].getTitle())
    }

    companion object {
        private const val EXTRA_GAME_ID = "game_id"
        private const val DEF_GAME_ID = -1

        /**
         * Does nothing without a context, as from a fragment that is no longer attached.
         */
        fun start(context: Context?, gameId: Int) {
            context?.startActivity(Intent(context, SportInnerActivity::class.java).putExtra(EXTRA_GAME_ID, gameId))
        }
    }
}
