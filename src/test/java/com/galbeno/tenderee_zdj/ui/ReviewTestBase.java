package com.galbeno.tenderee_zdj.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.galbeno.tenderee_zdj.R;

/** Tapping the review bar of BaseReviewActionActivity screens, and what they toast. */
abstract class ReviewTestBase extends TaskListBase {

    /** Types the opinion and taps the shown button (R.id.mAllowLayout 通过 or R.id.mCancelLayout 退回). */
    protected static void press(Activity screen, String opinion, int button) {
        ((EditText) screen.findViewById(R.id.auditReply)).setText(opinion);
        View b = screen.findViewById(button);
        assertTrue(b.isShown());
        b.performClick();
        settle();
    }

    /** The "method" of every request the server got since the given count of requests. */
    protected static String methodsSince(int from) {
        StringBuilder sb = new StringBuilder();
        server.requests().subList(from, server.requests().size()).forEach(p -> sb.append(p.get("method")).append(' '));
        return sb.toString();
    }
}
