/*
 * Drives FeedAdViewHolder, inflated from the game-list ad row layout, through loadAd and its load
 * listener. The feed code id is written into ConfigUtils before each holder is built. Results are
 * read from the holder's fields and from log records under the tag gamesdk_report, where ad events
 * are written.
 */
package com.cmcm.cmgame.d;

import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.h.ContextHolder;
import com.cmcm.cmgame.utils.ConfigUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedAdViewHolderTest {

    @Before
    public void setUp() {
        ContextHolder.setAppContext(RuntimeEnvironment.getApplication());
    }

    /**
     * Config is written before construction, and each test builds its own holder right after
     * setting it.
     */
    private static FeedAdViewHolder holderWithCodeId(String codeId) {
        ConfigUtils.setValue("", "game_list_feed_id", codeId);
        return new FeedAdViewHolder(LayoutInflater.from(ContextHolder.getAppContext())
                .inflate(R.layout.cmgame_sdk_game_list_ad_item, null));
    }

    @Test
    public void withoutCodeIdTheRowStaysHiddenAndNothingIsRequested() {
        FeedAdViewHolder holder = holderWithCodeId("");

        holder.loadAd();

        // With no code id the row stays GONE, the ad list stays empty and no report record is
        // written.
        assertEquals(View.GONE, holder.contentLayout.getVisibility());
        assertTrue(holder.feedAds.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("gamesdk_report").isEmpty());
    }

    @Test
    public void anEmptyLoadLeavesTheRowAndAnErrorReportsStatus21() {
        FeedAdViewHolder holder = holderWithCodeId("feed-2");
        // With feed-2 set, the load answers at once with one ad, which the holder keeps and shows;
        // it is the baseline the later callbacks must not replace.
        holder.loadAd();
        TTFeedAd shown = holder.feedAds.get(0);

        // An empty list and an error both arrive through fresh listeners on the same holder;
        // neither may hide the row or drop the ad it already shows.
        new FeedAdLoadListener(holder).onFeedAdLoad(Collections.<TTFeedAd>emptyList());
        new FeedAdLoadListener(holder).onError(40001, "no fill");

        assertEquals(View.VISIBLE, holder.contentLayout.getVisibility());
        assertEquals(Collections.singletonList(shown), holder.feedAds);
        assertEquals("Ad feed-2", holder.adTitle.getText().toString());
        // The record at index 1 must carry status 21; passing the message as the assertion text
        // prints the whole record on a mismatch.
        String last = ShadowLog.getLogsForTag("gamesdk_report").get(1).msg;
        assertTrue(last, last.startsWith("ad_event appId= adPositionId=feed-2 appName= status=21 "));
    }
}
