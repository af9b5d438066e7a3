/*
 * Empty contract for the user info screen, adding nothing to BaseView.
 */
package com.talneza.hotscore.ui.activities.user_info

import com.velvelix.baselibrary.ui.BaseView

interface UserInfoView: BaseView {
}
