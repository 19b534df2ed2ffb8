package com.app.privomex.feature.http

import com.app.privomex.feature.predictAndWin.LanlaToActivity

class LanlaToHttpService(val activity: LanlaToActivity){

    interface MatchPredectionPostListener{

    }

    interface MatchPredectionHttpServiceListener{

    }
}
