/*
 * Shows one classification tab. newInstance packs the tab position and a UI-setting JSON string
 * into the arguments, onCreate reads them back, and onViewCreated binds the matching tab from
 * GameClassifyTabs to the GameInfoClassifyView, tagging the view with the position. Each onResume
 * asks that view's adapter for a delayed refresh.
 */
package com.cmcm.cmgame.gameclassify;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcm.cmgame.GameClassifyTabs;
import com.cmcm.cmgame.GameInfoClassifyView;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameUISettingInfo;
import com.google.gson.Gson;

import java.util.List;

public class GameClassifyFragment extends Fragment {

    private int tabPosition = 0;
    private String uiSettingJson;

    public static Fragment newInstance(int tabPosition, String uiSettingInfo) {
        Fragment fragment = new GameClassifyFragment();
        Bundle args = new Bundle();
        args.putInt("gameListPos", tabPosition);
        args.putString("uiSetting", uiSettingInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uiSettingJson = getArguments().getString("uiSetting");
            tabPosition = getArguments().getInt("gameListPos");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cmgame_sdk_fragment_game_classify_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GameInfoClassifyView gameInfoClassifyView = view.findViewById(R.id.cmgame_sdk_gameInfoClassifyView);
        gameInfoClassifyView.setTag(tabPosition);

        List<CmGameClassifyTabInfo> tabs = GameClassifyTabs.getTabList();
        if (tabs != null && tabs.size() > 0) {
            // tabPosition must be below tabs.size(); the list is only checked for null and empty.
            CmGameClassifyTabInfo tabInfo = tabs.get(tabPosition);
            // A null JSON string makes Gson return null, which is passed on as the setting.
            gameInfoClassifyView.setGameUISettingInfo(
                new Gson().fromJson(uiSettingJson, GameUISettingInfo.class));
            gameInfoClassifyView.bindTabInfo(tabInfo);
        }
    }

    /**
     * Back from a game, the list re-sorts by the games played.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getView is non-null here because onCreateView always returns a view; the cast requires
        // the adapter to be a GameClassifyAdapter.
        GameInfoClassifyView gameInfoClassifyView = getView().findViewById(R.id.cmgame_sdk_gameInfoClassifyView);
        ((GameClassifyAdapter) gameInfoClassifyView.getAdapter()).delayNotifyRefresh();
    }
}
