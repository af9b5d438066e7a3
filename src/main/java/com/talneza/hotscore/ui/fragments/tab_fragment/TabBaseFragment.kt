/*
 * Hosts a tab strip above a child container. pushData hands tab info to the tab layout, which
 * reports each selection back through onItemSelected. The subclass then supplies the fragment that
 * is swapped into the container. The tab layout and loader are bound in renderView, so the loading
 * calls and pushData need it to have run first.
 */
package com.talneza.hotscore.ui.fragments.tab_fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import com.talneza.hotscore.R
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.velvelix.baselibrary.extentions.replaceChildFragment
import com.wang.avi.AVLoadingIndicatorView

abstract class TabBaseFragment : InnerBaseFragment(), TabLayoutForTabFragments.Callback, TabBaseFragmentView {
    override fun getLayoutId(): Int = R.layout.fr_tab_base

    private lateinit var uTopTabView : TabLayoutForTabFragments

    private lateinit var uLoader     : AVLoadingIndicatorView

    override fun getTitle(): Int {
        return R.string.empty_string
    }

    override fun renderView(v: View) {
        inflateViews(v)
    }

    private fun inflateViews(v: View) {
        uTopTabView = v.findViewById(R.id.uTopTabView)
        uLoader     = v.findViewById(R.id.loader)
    }

    private fun initTabs(tabList: List<TabLayoutForTabFragments.Info>) {
        // Passing this as the callback is what routes taps back to onItemSelected.
        uTopTabView.pushInfo(tabList, this)
    }

    private fun pushFragmentIntoContainer(fr: Fragment) {
        // Any Throwable from the replace is printed and dropped rather than ending the screen.
        try {
            replaceChildFragment(R.id.container, fr)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onItemSelected(info: TabLayoutForTabFragments.Info) {
        pushFragmentIntoContainer(getFragmentForInfo(info))
    }

    abstract fun getFragmentForInfo(info: TabLayoutForTabFragments.Info): Fragment

    /**
     * The explicit qualifier picks the interface default, which only forwards to BaseView.
     */
    override fun showError(error: String) {
        super<TabBaseFragmentView>.showError(error)
    }

    override fun startLoading() {
        uLoader.show()
    }

    override fun stopLoading() {
        uLoader.hide()
    }

    override fun getBundleData(): Bundle? {
        return arguments
    }


    override fun pushData(item: List<TabLayoutForTabFragments.Info>) {
        initTabs(item)
    }
}
