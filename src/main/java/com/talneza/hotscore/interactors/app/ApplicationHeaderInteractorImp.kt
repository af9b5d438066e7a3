/*
 * Forwards every header call to one registered header. Before registerHeader runs, updates are
 * silently dropped and isBackActivated returns false.
 */
package com.talneza.hotscore.interactors.app

import com.talneza.hotscore.ui.custom.layout.MainHeader

class ApplicationHeaderInteractorImp : ApplicationHeaderInteractor{

    private var appMainHeader:AppMainHeader?=null

    override fun updateState(state: MainHeader.State) {
        appMainHeader?.updateState(state)
    }

    override fun updateTitle(title: String) {
      appMainHeader?.updateTitle(title)
    }

    override fun updateDate(date: String) {
        appMainHeader?.updateDate(date)
    }

    /**
     * A later call replaces the header registered before it.
     */
    override fun registerHeader(header: AppMainHeader) {
        appMainHeader = header
    }

    override fun isBackActivated(): Boolean = appMainHeader?.isBackActivated()?:false

}
