/*
 * Broadcasts DivisionListItem.Info updates, adding no filtering of its own to SubjectImpl.
 */
package com.talneza.hotscore.interactors.data.containers.main.subjects

import com.talneza.hotscore.obs_pattern.SubjectImpl
import com.talneza.hotscore.ui.custom.layout.DivisionListItem

class MainPageDivisionListSubject : SubjectImpl<DivisionListItem.Info>()
