package com.talneza.hotscore.interactors.app

//This interactor is responsible for each action over application main header
//For example state change, title update or date update
interface ApplicationHeaderInteractor:AppMainHeader {
    /**
     * Sets the header that receives all the inherited AppMainHeader calls.
     */
    fun registerHeader(header: AppMainHeader)
}
