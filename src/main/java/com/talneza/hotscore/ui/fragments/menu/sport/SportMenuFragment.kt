/*
 * Fragment for the sport menu, acting as the presenter's view. renderView wires the recycler,
 * finds the user-info header, creates the presenter and then triggers the first load. Loaded items
 * go to the adapter, and the first item is selected. A user selection is forwarded to
 * menuChosenCallback, and a tap on the header opens the login screen.
 */
package com.talneza.hotscore.ui.fragments.menu.sport

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.models.view.SportMenuListModel
import com.talneza.hotscore.ui.activities.login.LoginActivity
import com.talneza.hotscore.ui.adapters.SportMenuRecyclerAdapter
import com.talneza.hotscore.ui.custom.layout.UserInfoLayout
import com.talneza.hotscore.ui.fragments.menu.BaseMenuFragment
import com.velvelix.baselibrary.extentions.getApplication

class SportMenuFragment : BaseMenuFragment(), SportMenuFrView,
        SportMenuRecyclerAdapter.ListItemSelectingCallback {

    private lateinit var uUserInfo: UserInfoLayout

    private lateinit var presenter: SportMenuFrPresenter
    private lateinit var uRecycler: RecyclerView
    private val adapter = SportMenuRecyclerAdapter()

    var menuChosenCallback: SportMenuItemItemSelectListener? = null

    override fun getLayoutId(): Int = R.layout.fragment_sport_menu

    override fun renderView(v: View) {
        initRecycler(v)
        uUserInfo = v.findViewById(R.id.user_info)
        // The presenter has to exist before the click listener and onRenderView use it. Otherwise
        // the lateinit access throws.
        initPresenter()

        uUserInfo.setOnClickListener { presenter.onUserInfoClicked() }

        presenter.onRenderView()
    }

    private fun initPresenter() {
        presenter = SportMenuFrPresenter(this, getApplication() as MyApp)
    }

    /**
     * Lets a host reload the sport list on demand. Each reload selects the first item again.
     */
    fun updateMenuItems() {
        presenter.updateMenuItems()
    }

    private fun initRecycler(v: View) {
        uRecycler = v.findViewById(R.id.recycler)

        uRecycler.layoutManager = LinearLayoutManager(v.context)
        uRecycler.adapter = adapter
        adapter.selectionCallback = this
    }


    /**
     * The position is ignored, and only the model is passed on. Nothing is sent if no listener is
     * set.
     */
    override fun onItemSelected(position: Int, item: SportMenuListModel) {
        menuChosenCallback?.onSportMenuItemSelected(item)
    }


    override fun onMenuItemsReady(list: List<SportMenuListModel>) {
        adapter.replaceItems(list)
    }

    override fun setFirstItemSelected() {
        // Selects index 0 of whatever list the adapter currently holds.
        adapter.setSelectedPage(0)
    }

    override fun pushLoginActivity() {
        LoginActivity.start(context)
    }


    interface SportMenuItemItemSelectListener {
        fun onSportMenuItemSelected(item: SportMenuListModel?)
    }


    companion object {
        /**
         * Fixed name, for example for use as a fragment tag.
         */
        val TAG: String = "SportMenuFragment"

        fun getInstance() = SportMenuFragment()
    }
}
