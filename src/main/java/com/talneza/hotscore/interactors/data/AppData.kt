package com.talneza.hotscore.interactors.data

//This app data class is responsible to save Current Date Current SportId and Current Sportslug
class AppData{
    /**
     * Starts at the creation time. Until updateCurData runs, curSportId is -1 and curSportSlug is
     * empty.
     */
    var curDate:Long=System.currentTimeMillis()
    var curSportSlug:String=""
        private set
    var curSportId:Int=-1
        private set

    /**
     * Leaving out curDate keeps the current date, so only the sport changes.
     */
    fun updateCurData(sportId:Int,sportSlug:String,curDate: Long=this.curDate){
        this.curSportId=sportId
        this.curSportSlug=sportSlug
        this.curDate = curDate
    }
}
