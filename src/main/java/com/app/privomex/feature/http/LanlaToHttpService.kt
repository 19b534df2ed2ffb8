/*
 * Keeps a LanlaToActivity reference and nests two listener interfaces that declare no members.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.feature.predictAndWin.LanlaToActivity

class LanlaToHttpService(val activity: LanlaToActivity){

    interface MatchPredectionPostListener{

    }

    interface MatchPredectionHttpServiceListener{

    }
}
