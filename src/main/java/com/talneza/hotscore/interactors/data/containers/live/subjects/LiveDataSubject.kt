/*
 * Subject that broadcasts ActiveGameLayout.Info updates from the live container to observers.
 */
package com.talneza.hotscore.interactors.data.containers.live.subjects

import com.talneza.hotscore.obs_pattern.SubjectImpl
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout

class LiveDataSubject : SubjectImpl<ActiveGameLayout.Info>()
