package com.cmcm.cmgame.g;

import android.util.Log;

/**
 * No analytics server can be had here: a report writes its record as one log line, the report's
 * name followed by its fields as key=value.
 */
final class ReportLog {
    static final String TAG = "gamesdk_report";

    /**
     * fields holds keys and values in turn.
     */
    static void write(String reportName, Object... fields) {
        StringBuilder record = new StringBuilder(reportName);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            record.append(' ').append(fields[i]).append('=').append(fields[i + 1]);
        }
        Log.i(TAG, record.toString());
    }
}
