/*
 * Sets up a shared tabbed screen for inner activities. renderView binds the header, pager and tab
 * views from activity_inner, and subclasses then call initHeader and initViewPager to fill them.
 */
package com.talneza.hotscore.ui.activities.inner.base

import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.custom.layout.GameInnerHeaderView
import com.velvelix.baselibrary.extentions.eGetColor
import com.velvelix.baselibrary.ui.BaseActivity

abstract class InnerActivity<V: InnerActBaseView, Presenter : InnerActBasePresenter<out V>> : BaseActivity(), GameInnerHeaderView.Callbacks {

    private val layoutId = R.layout.activity_inner

    lateinit var uHeader : GameInnerHeaderView
    lateinit var uViewPager: ViewPager
    lateinit var uTabLayout: TabLayout

    override fun renderView() {
        initLayouts()
    }

    abstract fun getHeaderBackgroundDrawable(): Int
    abstract var presenter : Presenter

    override fun getLayoutId() = layoutId

    /**
     * Must run before initHeader or initViewPager, because both use these lateinit views and would
     * otherwise throw UninitializedPropertyAccessException.
     */
    private fun initLayouts(){

        uViewPager = findViewById(R.id.view_pager)
        uTabLayout = findViewById(R.id.tab_layout)
        uHeader = findViewById(R.id.game_inner_header)

        // Normal and selected tab text are both white, so color does not mark the selected tab.
        uTabLayout.setTabTextColors(eGetColor(R.color.white), eGetColor(R.color.white))
    }

    fun initHeader(info: GameInnerHeaderView.Info){
        uHeader.fillInfo(info, this)
    }


    fun initViewPager(adapter: FragmentStatePagerAdapter){
        uViewPager.adapter = adapter
        // The adapter is set first so that TabLayout can build one tab per page from the adapter's
        // page titles.
        uTabLayout.setupWithViewPager(uViewPager)
    }

    override fun onBackButtonClicked() = finish()
}
