/*
 * Declares what a main header can do: update its state, title and date, and report whether back is
 * activated.
 */
package com.talneza.hotscore.interactors.app

import com.talneza.hotscore.interactors.BaseInteractor
import com.talneza.hotscore.ui.custom.layout.MainHeader

//Interface for all main header actions
interface AppMainHeader:BaseInteractor{
    fun updateState(state: MainHeader.State)
    fun updateTitle(title:String)
    fun updateDate(date:String)
    fun isBackActivated():Boolean
}
