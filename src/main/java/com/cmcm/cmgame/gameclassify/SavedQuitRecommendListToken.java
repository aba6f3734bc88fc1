/*
 * Gson type token capturing List<QuitRecommendItemBean>, whose element type erasure would
 * otherwise hide.
 */
package com.cmcm.cmgame.gameclassify;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SavedQuitRecommendListToken extends TypeToken<List<CmQuitRecommendInfo.QuitRecommendItemBean>> {

}
