/*
 * Fans out changes of one stage to UI observers through one shared subject for division list items
 * and one subject per stage id for active game rows. A subject for a stage id is created on its
 * first subscription and dropped once its last observer is removed.
 */
package com.talneza.hotscore.interactors.data.containers.main

import com.talneza.hotscore.converters.ActiveGameConverter
import com.talneza.hotscore.converters.DivisionListConverter
import com.talneza.hotscore.interactors.data.containers.main.subjects.MainPageActiveGameLayoutSubject
import com.talneza.hotscore.interactors.data.containers.main.subjects.MainPageDivisionListSubject
import com.talneza.hotscore.network.models.ApiStageWithEvents
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.DivisionListItem

class MainPageDataLive {

    private val activeGameLayoutSubjects = mutableListOf<MainPageActiveGameLayoutSubject>()
    private val divisionListSubjects = MainPageDivisionListSubject()

    fun subscribeForActiveGameInfo(stageId:Int, observer: Observer<in ActiveGameLayout.Info>){
        // Reuses an existing subject for the id, so subscriptions through this method keep at most
        // one subject per stageId.
        val value = activeGameLayoutSubjects.find { stageId == it.stageId } ?: MainPageActiveGameLayoutSubject(stageId).also { activeGameLayoutSubjects.add(it) }
        value.addObserver(observer)
    }

    fun unsubscribeActiveGameInfo(stageId:Int,observer: Observer<in ActiveGameLayout.Info>){
        val value = activeGameLayoutSubjects.find { stageId == it.stageId }
        value?.removeObserver(observer)
        // The subject is removed only when it exists and has no observers left. A missing subject
        // makes the comparison null, so nothing is removed.
        if(value?.hasObservers() == false)
            activeGameLayoutSubjects.remove(value)
    }

    fun subscribeForDivisionItemInfo(observer: Observer<in DivisionListItem.Info>){
        divisionListSubjects.addObserver(observer)
    }

    fun unsubscribeDivisionItemInfo(observer: Observer<in DivisionListItem.Info>){
        divisionListSubjects.removeObserver(observer)
    }

    fun notifyForDataChange(apiStageModel: ApiStageWithEvents){
        divisionListSubjects.notifyUpdate(DivisionListConverter.convertStageWithEventsIntoDivision(apiStageModel))
        // Each active game subject receives every converted item of the changed stage. This loop
        // never compares the subject's stageId with the stage, and it runs the converter again for
        // each subject.
        for(activeGameLayoutSubject in activeGameLayoutSubjects){
            for(item in ActiveGameConverter.convertStageToActiveGameLayoutInfo(apiStageModel))
                activeGameLayoutSubject.notifyUpdate(item)
        }
    }
}
