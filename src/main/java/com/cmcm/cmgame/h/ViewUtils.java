package com.cmcm.cmgame.h;

import android.graphics.Rect;
import android.view.View;

/**
 * View 工具类
 */
public class ViewUtils {

    /**
     * True when the view is shown and some of it lies on the screen.
     */
    public static boolean isVisibleOnScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
