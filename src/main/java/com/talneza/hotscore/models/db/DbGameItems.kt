/*
 * Realm record holding only a game id as primary key, named by NAME_ID.
 */
package com.talneza.hotscore.models.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DbGameItems() : RealmObject() {
    @PrimaryKey var id: Int = -1

    constructor(id: Int) : this() {
        this.id = id
    }

    companion object {
        const val NAME_ID = "id"
    }
}
