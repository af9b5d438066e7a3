package com.talneza.hotscore.ui.activities.inner.base

import com.velvelix.baselibrary.ui.BasePresenter

/**
 * Base class for presenters of InnerActivity
 */

abstract class InnerActBasePresenter <V : InnerActBaseView>(val view : V) : BasePresenter(){

}
