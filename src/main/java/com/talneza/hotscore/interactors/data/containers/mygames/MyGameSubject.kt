/*
 * Broadcasts MyGameListAdapter.ChildInfo updates and holds the socket event ids last subscribed by
 * the container.
 */
package com.talneza.hotscore.interactors.data.containers.mygames

import com.talneza.hotscore.obs_pattern.SubjectImpl
import com.talneza.hotscore.ui.adapters.game_list.MyGameListAdapter

class MyGameSubject(var subscribedEventList: List<Int>) :
    SubjectImpl<MyGameListAdapter.ChildInfo>()
