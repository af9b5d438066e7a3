/*
 * Shows draw data for one tab in a ListView: getInstance stores the tab name in the arguments, and
 * renderView binds the list, attaches a DrawDataAdapter and starts a DrawDataPresenter, which
 * reads the name and hands rows back through onDataReady.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.data.draw

import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.velvelix.baselibrary.extentions.getApplication
import com.velvelix.baselibrary.ui.BaseFragment

class DrawDataFragment : BaseFragment(), DrawDataView {

    private val layoutId = R.layout.fr_with_list

    private lateinit var adapter: DrawDataAdapter
    private lateinit var presenter: DrawDataPresenter

    private lateinit var uList: ListView

    override fun getLayoutId() = layoutId

    /**
     * Order matters: uList must be bound before the adapter is attached, and the adapter must
     * exist before the presenter starts, because the presenter calls onDataReady during
     * onRenderView.
     */
    override fun renderView(v: View) {
        inflateViews(v)
        initAndSetAdapter()
        initAndStartPresenter()
    }

    private fun initAndSetAdapter() {
        adapter = DrawDataAdapter(layoutInflater)
        uList.adapter = adapter
    }

    private fun initAndStartPresenter() {
        presenter = DrawDataPresenter(this, (getApplication() as MyApp))
        presenter.onRenderView()
    }

    override fun onDataReady(list: List<DrawDataAdapter.ChildInfo>) {
        adapter.replaceItems(list)
    }

    override fun showError(error: String) {
        // Calls the default showError declared for DrawDataView rather than any inherited from
        // BaseFragment.
        super<DrawDataView>.showError(error)
    }

    private fun inflateViews(v: View) {
        uList = v.findViewById(R.id.uList)
    }

    companion object {

        const val BUNDLE_TAB_NAME = "tab_name"

        fun getInstance(tabName: String): DrawDataFragment {

            val frIns = DrawDataFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_TAB_NAME, tabName)
            frIns.arguments = bundle

            return frIns
        }
    }

}
