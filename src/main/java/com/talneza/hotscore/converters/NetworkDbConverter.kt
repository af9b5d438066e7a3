/*
 * Converts sport-list API responses into database entities for sports and default divisions, and
 * builds a division entity from a stage. It also turns stored sports into menu models, with icons
 * looked up by sport id in ConstResources. Every division name has the form "country: title".
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.constants.ConstResources
import com.talneza.hotscore.models.db.DbDivisionItem
import com.talneza.hotscore.models.db.DbSportDesc
import com.talneza.hotscore.models.view.SportMenuListModel
import com.talneza.hotscore.network.models.ApiSportListModel
import com.talneza.hotscore.network.models.ApiStageWithEvents

object NetworkDbConverter {
    /**
     * If the response or its sport list is null, the result is null rather than an empty list.
     * Each sport is passed whole to DbSportDesc.
     */
    fun convertApiModelIntDbModels(apiSportListModel: ApiSportListModel?): List<DbSportDesc>? {
            return apiSportListModel?.sportList?.map {
                DbSportDesc(it)
            }
    }

    fun convertApiModelIntDbDivisionModel(apiSportListModel: ApiSportListModel?): List<DbDivisionItem>? {
        // The same null rule applies here. For example, country "England" and title "Premier
        // League" give the name "England: Premier League".
        return apiSportListModel?.defaultTournaments?.map {
            DbDivisionItem(
                id = it.id,
                name = getNameForDivisionAndCountry(it.country.title, it.title),
                imageUrl = it.country.logoString,
                sportId =  it.sportId
            )
        }
    }

    /**
     * The id is the season's tournament id, and sportId comes from the caller, not from the stage.
     */
    fun getDbDivisionItemFromStage(item: ApiStageWithEvents, currentSportId: Int): DbDivisionItem {
        return DbDivisionItem(
            id = item.season.tournamentId,
            name = item.country.title + ": " + item.title,
            imageUrl = item.country.logoString,
            sportId = currentSportId
        )
    }

    fun convertDbSportIntoMenuItems(dbList: List<DbSportDesc>): List<SportMenuListModel> {
        return dbList.map {
            SportMenuListModel(
                id = it.id,
                slug = it.slug,
                name = it.name,
                img = ConstResources.getSportImgFor(it.id),
                imgAct = ConstResources.getActivatedSportImgFor(it.id)
            )
        }
    }

    private fun getNameForDivisionAndCountry(countryName: String, divisionName: String): String {
        return "$countryName: $divisionName"
    }
}
