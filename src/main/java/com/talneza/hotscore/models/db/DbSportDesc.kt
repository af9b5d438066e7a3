/*
 * Realm record for one sport, filled from an ApiSportModel; the companion constants spell the slug
 * and id field names as strings.
 */
package com.talneza.hotscore.models.db

import com.talneza.hotscore.network.models.ApiSportModel

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

/**
 * From Sport Api to Displays Sports
 */
open class DbSportDesc() : RealmObject() {
    @PrimaryKey var id: Int = -1
    var name: String = ""

    /**
     * An Int flag rather than a Boolean, defaulting to 1 and copied unchanged from the API.
     */
    var isActive: Int = 1

    var showResults = false

    var slug: String = ""

    var order: Int = 0

    /**
     * Copies the API title into name; every other field maps one to one.
     */
    constructor(apiModel: ApiSportModel) : this() {
        id = apiModel.id
        name = apiModel.title
        order = apiModel.order
        slug = apiModel.slug
        showResults = apiModel.showResults
        isActive = apiModel.isActive
    }

    companion object {
        @Ignore const val NAME_SLUG = "slug"
        @Ignore const val NAME_ID = "id"
    }
}
