package com.velvelix.baselibrary.ui

/**
 * A presenter starts its work when its view is rendered and releases it when the view goes away.
 */
abstract class BasePresenter {

    open fun onRenderView() {}

    open fun onDestroy() {}
}
