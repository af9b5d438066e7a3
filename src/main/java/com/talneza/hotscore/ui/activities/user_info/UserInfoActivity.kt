/*
 * Screen that gives BaseActivity the user info layout through getLayoutId and leaves its render
 * step empty.
 */
package com.talneza.hotscore.ui.activities.user_info

import com.talneza.hotscore.R
import com.velvelix.baselibrary.ui.BaseActivity

class UserInfoActivity: BaseActivity(), UserInfoView {
    override fun getLayoutId(): Int = R.layout.activity_user_info
    private lateinit var presenter: UserInfoPresenter

    override fun renderView() {

    }
}
