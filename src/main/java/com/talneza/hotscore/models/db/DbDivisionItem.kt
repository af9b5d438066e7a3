/*
 * Realm-stored division record, keyed by id and tied to a sport by sportId; the companion
 * constants repeat those field names as strings.
 */
package com.talneza.hotscore.models.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DbDivisionItem() : RealmObject() {
    @PrimaryKey var id: Int = -1
    var cName: String = ""
    var cImageUrl: String = ""
    var sportId: Int = -1

    companion object {
        const val NAME_ID = "id"
        const val SPORT_ID = "sportId"
    }
    /**
     * Realm needs the empty primary constructor; this one sets all four fields at once.
     */
    constructor(id: Int, name: String, imageUrl: String, sportId: Int) : this() {
        this.id = id
        this.cName = name
        this.cImageUrl = imageUrl
        this.sportId = sportId
    }
}
