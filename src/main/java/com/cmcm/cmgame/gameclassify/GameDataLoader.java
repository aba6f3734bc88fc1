/*
 * Loads three kinds of game data: classify tabs, the game list and the quit recommend list. Each
 * first reads a JSON file from the app data directory and falls back to a JSON asset bundled with
 * the app when that file is missing, empty, unparsable or has no entries. Four private helpers do
 * the reading and Gson parsing, two taking a Class and two taking a Type for generic lists; each
 * returns null when the text is empty or parsing fails.
 */
package com.cmcm.cmgame.gameclassify;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.cmcm.cmgame.h.AssetUtils;
import com.cmcm.cmgame.h.ContextHolder;
import com.cmcm.cmgame.h.FileUtils;
import com.cmcm.cmgame.h.PathUtils;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 游戏元数据加载器
 */
public class GameDataLoader {
    private static final String TAG = "gamesdk_GameData";

    //分类列表信息
    public static CmGameClassifyTabsInfo loadClassifyTabsInfo() {

        // The saved file wins only if it parses and has at least one tab; a parsed object with a
        // null or empty tab list falls back to the asset, whose result is returned unchecked and
        // may be null.
        CmGameClassifyTabsInfo classifyTabsInfo =
                loadFromSavedFile("cmgamenet_classify_info.json", CmGameClassifyTabsInfo.class);
        if (classifyTabsInfo != null) {
            if (classifyTabsInfo.getTabs() == null
                    || classifyTabsInfo.getTabs().size() <= 0) {
                Log.d(TAG, "GameClassifyInfo from net file gameList is null");
            } else {
                Log.d(TAG, "GameClassifyInfo from net file " + classifyTabsInfo);
                return classifyTabsInfo;
            }
        }
        return loadFromAssets("cmgamesdk_classify_tabs.json", CmGameClassifyTabsInfo.class);
    }

    //游戏列表信息
    public static CmGameSdkInfo loadGameSdkInfo() {
        return loadGameSdkInfoWithFallback();
    }

    /**
     * 退出推荐数据
     */
    public static List<CmQuitRecommendInfo.QuitRecommendItemBean> loadQuitRecommendList() {

        // A Type is passed instead of a Class because the result is a generic List.
        List<CmQuitRecommendInfo.QuitRecommendItemBean> quitRecommendItemBeanList =
                loadFromSavedFileByType("cmgamenet_quit_recommend_info.json", new SavedQuitRecommendListToken().getType());
        // For example, a saved file holding [] parses to an empty list and so falls back to the
        // asset list, which is returned even if it is null or empty.
        if (quitRecommendItemBeanList != null && quitRecommendItemBeanList.size() > 0) {
            Log.d(TAG, "QuitRecommendInfo from net file " + quitRecommendItemBeanList);
        } else {
            quitRecommendItemBeanList =
                    loadFromAssetsByType("cmgamesdk_quit_recommend_info.json", new AssetQuitRecommendListToken().getType());
        }
        return quitRecommendItemBeanList;
    }

    private static CmGameSdkInfo loadGameSdkInfoWithFallback() {
        // Same order as the tab loader: the saved game list is kept only when it has at least one
        // game, otherwise the asset is read.
        CmGameSdkInfo cmGameSdkInfo =
                loadFromSavedFile("cmgamenetinfo.json", CmGameSdkInfo.class);
        if (cmGameSdkInfo != null) {
            if (cmGameSdkInfo.getGameList() == null
                    || cmGameSdkInfo.getGameList().size() <= 0) {
                Log.d(TAG, "GameInfo from net file gameList is null");
            } else {
                Log.d(TAG, "GameInfo from net file " + cmGameSdkInfo);
                return cmGameSdkInfo;
            }
        }
        return loadFromAssets("cmgamesdkinfo.json", CmGameSdkInfo.class);
    }

    private static <DataBean> DataBean loadFromAssets(String fileName, Class<DataBean> dataClass) {
        String dataJson = AssetUtils.readAssetText(ContextHolder.getAppContext(), fileName);
        // A missing or empty asset text returns null before any parsing.
        if (TextUtils.isEmpty(dataJson)) {
            Log.d(TAG, "DataFromAssets Assets file data not found fileName: " + fileName);
            return null;
        }
        DataBean dataBean = null;
        try {
            // A null parse result is logged and returned as null, and a parse exception is caught
            // and also yields null, so callers see a single failure value.
            dataBean = new Gson().fromJson(dataJson, dataClass);
            Log.d(TAG, "DataFromAssets assets data " + dataBean);
            if (dataBean == null) {
                Log.e(TAG, "DataFromAssets data is null fileName: " + fileName + " dataJson: " + dataJson);
            }
        } catch (Exception e) {
            Log.e(TAG, "DataFromAssets parse assets CmGameClassifyInfo data error dataJson: " + dataJson);
            Log.e(TAG, "DataFromAssets parse assets CmGameClassifyInfo data error", e);
            return null;
        }
        return dataBean;
    }

    private static <DataBean> DataBean loadFromSavedFile(String fileName, Class<DataBean> dataClass) {
        // Returns null when the data directory cannot be resolved, which makes the public loaders
        // fall back to the asset.
        File file = FileUtils.getDataDir(ContextHolder.getAppContext());
        if (file == null) {
            return null;
        }
        // fileName is rebuilt as the full path, so the log lines below show the whole path rather
        // than just the name.
        fileName = PathUtils.ensureTrailingSeparator(file.getPath()) + fileName;
        String externalJson = FileUtils.readText(fileName);
        if (TextUtils.isEmpty(externalJson)) {
            Log.d(TAG, "GameInfoFromSavedFile external data empty fileName: " + fileName);
            return null;
        }
        DataBean dataBean = null;
        try {
            dataBean = new Gson().fromJson(externalJson, dataClass);
            Log.d(TAG, "GameInfoFromSavedFile assets data " + dataBean);
            if (dataBean == null) {
                Log.e(TAG, "GameInfoFromSavedFile data is null fileName: " + fileName + " dataJson: " + externalJson);
            }
        } catch (Exception e) {
            Log.e(TAG, "GameInfoFromSavedFile parse external data error dataJson: " + externalJson);
            Log.e(TAG, "GameInfoFromSavedFile parse external data error", e);
            return null;
        }
        return dataBean;
    }

    /**
     * Same as loadFromAssets but parses with a Type, so generic types such as a List of beans can
     * be produced; the result type is inferred from the caller, not checked against the Type.
     */
    private static <DataBean> DataBean loadFromAssetsByType(String fileName, Type type) {
        String dataJson = AssetUtils.readAssetText(ContextHolder.getAppContext(), fileName);
        if (TextUtils.isEmpty(dataJson)) {
            Log.d(TAG, "DataFromAssets2 Assets file data not found fileName: " + fileName);
            return null;
        }
        DataBean dataBean = null;
        try {
            dataBean = new Gson().fromJson(dataJson, type);
            Log.d(TAG, "DataFromAssets2 assets data " + dataBean);
            if (dataBean == null) {
                Log.e(TAG, "DataFromAssets2 data is null fileName: " + fileName + " dataJson: " + dataJson);
            }
        } catch (Exception e) {
            Log.e(TAG, "DataFromAssets2 parse assets CmGameClassifyInfo data error dataJson: " + dataJson);
            Log.e(TAG, "DataFromAssets2 parse assets CmGameClassifyInfo data error", e);
            return null;
        }
        return dataBean;
    }

    /**
     * Same as loadFromSavedFile but parses with a Type, for the same generic-list case.
     */
    private static <DataBean> DataBean loadFromSavedFileByType(String fileName, Type type) {
        File file = FileUtils.getDataDir(ContextHolder.getAppContext());
        if (file == null) {
            return null;
        }
        fileName = PathUtils.ensureTrailingSeparator(file.getPath()) + fileName;
        String externalJson = FileUtils.readText(fileName);
        if (TextUtils.isEmpty(externalJson)) {
            Log.d(TAG, "GameInfoFromSavedFile2 external data empty fileName: " + fileName);
            return null;
        }
        DataBean dataBean = null;
        try {
            dataBean = new Gson().fromJson(externalJson, type);
            Log.d(TAG, "GameInfoFromSavedFile2 assets data " + dataBean);
            if (dataBean == null) {
                Log.e(TAG, "GameInfoFromSavedFile2 data is null fileName: " + fileName + " dataJson: " + externalJson);
            }
        } catch (Exception e) {
            Log.e(TAG, "GameInfoFromSavedFile2 parse external data error dataJson: " + externalJson);
            Log.e(TAG, "GameInfoFromSavedFile2 parse external data error", e);
            return null;
        }
        return dataBean;
    }
}
