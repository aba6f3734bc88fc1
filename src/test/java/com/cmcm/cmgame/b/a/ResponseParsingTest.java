/*
 * Parses two server replies with Gson and checks that the shared resp_common header turns its ret
 * field into a return code and a success flag, while each reply's own data nests down to lists of
 * strings.
 */
package com.cmcm.cmgame.b.a;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ResponseParsingTest {

    @Test
    public void serverRepliesParseWithTheirHeader() {
        GameInfoResponse games = new Gson().fromJson("{\"resp_common\":{\"ret\":0},"
                + "\"data\":{\"gameList\":[{\"gameId\":\"g1\",\"typeTagList\":[\"休闲\"]}]}}",
                GameInfoResponse.class);
        assertTrue(games.isSuccess());
        assertEquals(0, games.getRespCommon().getCode());
        assertEquals("休闲", games.getData().getGameList().get(0).getTypeTagList().get(0));

        ClassifyTabsResponse tabs = new Gson().fromJson("{\"resp_common\":{\"ret\":5},"
                + "\"data\":{\"tabs\":[{\"name\":\"t\",\"categoryList\":[{\"id\":\"c\","
                + "\"title\":\"热门推荐\",\"gameIdList\":[\"g1\"]}]}]}}", ClassifyTabsResponse.class);
        // A nonzero ret of 5 fails isSuccess yet still leaves the data parsed, so a failed reply's
        // body can be read.
        assertFalse(tabs.isSuccess());
        assertEquals(5, tabs.getRespCommon().getCode());
        assertEquals("g1", tabs.getData().getTabs().get(0).getCategoryList().get(0)
                .getGameIdList().get(0));
    }
}
