package com.pellebex.pellebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.pellebex.ewhale.ui.SendMsgUI;

/**
 * "Contact support" of the Mine page: the message form of its layout (activity_feedback, a title
 * and a text) sent to the support account, the one the Mine page's newer support entry chats with.
 */
public class FeedbackActivity extends SendMsgUI {

    private static final String SUPPORT_USER_NAME = "\u9752\u8513\u5ba2\u670d";

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, FeedbackActivity.class);
            intent.putExtra("username", SUPPORT_USER_NAME);
            context.startActivity(intent);
        }
    }
}
