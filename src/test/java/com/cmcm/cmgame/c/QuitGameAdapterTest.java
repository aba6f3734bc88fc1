/*
 * Binds QuitGameAdapter inside a real RecyclerView under Robolectric with three game ids, the
 * middle one matching no known game. It then checks what each row shows and which id a tap hands
 * to the listener. ContextHolder is given the application before the adapter is built or any row
 * is bound.
 */
package com.cmcm.cmgame.c;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.h.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class QuitGameAdapterTest {

    @Test
    public void showsKnownGamesAndHandsTheTappedIdOn() {
        ContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        final List<String> tapped = new ArrayList<>();
        QuitGameAdapter adapter = new QuitGameAdapter();
        adapter.setClickListener(new QuitGameAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String gameId) {
                tapped.add(gameId);
            }
        });
        // The order of ids is the order of rows: child 0 is 2048, child 1 the unmatched id and
        // child 2 shuiguoqie.
        adapter.setGameIds(Arrays.asList("2048", "unknown", "shuiguoqie"));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // Measuring and then laying out in a 1000 by 1000 box makes the list create and bind one
        // child per id, so getChildAt reaches all three without scrolling.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        assertEquals(3, list.getChildCount());
        assertEquals("2048", ((TextView) list.getChildAt(0).findViewById(R.id.cmgame_sdk_name_tv)).getText());
        // A bound known game leaves a tag on its icon view, which is how the test sees that an
        // image was requested.
        assertNotNull(((ImageView) list.getChildAt(2).findViewById(R.id.cmgame_sdk_icon_iv)).getTag());
        // The unknown id's row is left blank: no name, no image asked for, no click.
        assertEquals("", ((TextView) list.getChildAt(1).findViewById(R.id.cmgame_sdk_name_tv)).getText());
        assertNull(((ImageView) list.getChildAt(1).findViewById(R.id.cmgame_sdk_icon_iv)).getTag());
        assertFalse(list.getChildAt(1).hasOnClickListeners());

        // Only row 2 is tapped, so the listener's list must hold exactly that one id.
        list.getChildAt(2).performClick();
        assertEquals(Arrays.asList("shuiguoqie"), tapped);
    }
}
