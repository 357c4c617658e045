/*
 * Static helpers that build and show the app's common dialogs in one call each, so callers pass
 * only text and a listener. Fragment-based dialogs take a FragmentManager and are shown through
 * it, while the VIP prompts are built from a Context and shown directly.
 */
package com.pellebex.pellebex.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.cybetix.bubblelib.dialog.ConfirmDialog;

public class DialogManager {
    public static void showShareDialog(FragmentManager manager, String title, String content, String url, ShareWithFriendDialog.OnShareListener listener) {
        // Title, content and url are handed to the builder as given. No null or empty checks are
        // made here.
        ShareWithFriendDialog dialog = new ShareWithFriendDialog.Builder()
                .setShareTitle(title)
                .setShareContent(content)
                .setShareUrl(url)
                .setShow(true)
                .setOnShareListener(listener)
                .build();
        dialog.show(manager);
    }

    public static void showCreateTopicDialog(FragmentManager manager, CreateTopicDialog.OnCreateTopicListener listener) {
        CreateTopicDialog dialog = new CreateTopicDialog();
        dialog.setOnCreateTopicListener(listener);
        dialog.show(manager);
    }

    public static void showConfirmLookAnswerDialog(FragmentManager manager, ConfirmDialog.OnNegativeClickListener listener) {
        // The caller's listener is attached to the negative button, the one labelled to view the
        // answer. The positive button only carries the cancel label.
        ConfirmDialog confirmDialog = new ConfirmDialog.Builder()
                .setContent("看广告可以查看正确答案哦？")
                .setPositiveText("取消")
                .setNegativeText("查看")
                .autoDismiss(true)
                .setNegativeClickListener(listener)
                .build();
        confirmDialog.show(manager);
    }

    public static void showNeedVipConfirmDialog(Context context, String title, String content, VipHintDialog.OnVipHintDialogListener listener) {
        // Differs from showNeedVipAndAdConfirmDialog only in the first button label. Both show a
        // close control and pass the listener straight through.
        new VipHintDialog.Builder(context)
                .setData(title, content)
                .showClose(true)
                .setButtonTexts("下次再说", "开通vip")
                .setOnVipHintDialogListener(listener)
                .create()
                .show();
    }

    public static void showNeedVipAndAdConfirmDialog(Context context, String title, String content, VipHintDialog.OnVipHintDialogListener listener) {
        // The first button offers watching an ad instead of postponing. The listener decides what
        // each button does.
        new VipHintDialog.Builder(context)
                .setData(title, content)
                .showClose(true)
                .setButtonTexts("看广告", "开通vip")
                .setOnVipHintDialogListener(listener)
                .create()
                .show();
    }
}
