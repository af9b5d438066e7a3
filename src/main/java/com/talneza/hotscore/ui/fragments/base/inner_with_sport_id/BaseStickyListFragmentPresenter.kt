/*
 * Base presenter that keeps the sticky-list view it drives, sharing its header and field types.
 */
package com.talneza.hotscore.ui.fragments.base.inner_with_sport_id

import com.velvelix.baselibrary.ui.BasePresenter

abstract class BaseStickyListFragmentPresenter<StickyHeaderInfo, StickyFieldInfo>(
    protected val view: BaseStickyListFragmentView<StickyHeaderInfo, StickyFieldInfo>
) : BasePresenter()
