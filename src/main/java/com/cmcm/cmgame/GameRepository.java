/*
 * Keeps the played list as a Gson JSON array under one key in a private preferences file, reading
 * it again on every call. addPlayedGame reads the list, drops the id, puts it first and writes it
 * back. Both methods lock the class, so two adds can't interleave that read and write.
 */
package com.cmcm.cmgame;

import android.content.Context;
import android.content.SharedPreferences;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.h.ContextHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The games that were played, most recent first, kept in the app's preferences.
 */
public class GameRepository {
    private static final String KEY_PLAYED_GAMES = "played_games";

    private static SharedPreferences preferences() {
        // ContextHolder must already hold the app context.
        return ContextHolder.getAppContext().getSharedPreferences("cmgame_sdk_games", Context.MODE_PRIVATE);
    }

    public static synchronized List<PlayGameBean> getPlayedGames() {
        // With nothing saved, the default "[]" parses to an empty list.
        List<PlayGameBean> games = new Gson().fromJson(preferences().getString(KEY_PLAYED_GAMES, "[]"),
                new TypeToken<List<PlayGameBean>>() { }.getType());
        // Gson gives null for a saved "null"; callers then still get an empty list they can
        // change.
        return games != null ? games : new ArrayList<PlayGameBean>();
    }

    /**
     * Puts the game in front; a game played again moves there from its old place.
     */
    public static synchronized void addPlayedGame(String gameId) {
        List<PlayGameBean> games = getPlayedGames();
        for (Iterator<PlayGameBean> it = games.iterator(); it.hasNext(); ) {
            if (it.next().getGameId().equals(gameId)) {
                // Every earlier entry of this id is dropped, so it ends up listed once.
                it.remove();
            }
        }
        games.add(0, new PlayGameBean(gameId));
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new list for the next read.
        preferences().edit().putString(KEY_PLAYED_GAMES, new Gson().toJson(games)).apply();
    }
}
