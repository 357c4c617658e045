/*
 * Exercises the Mine tab, the profile editors, avatar upload, settings, the update check and
 * logout against a live server. Each test resets the stored account, registers a fresh one and
 * logs in through the start screen. It then opens screens by clicking their rows and waits for
 * toasts, dialogs or finishing activities. Changes are confirmed on the server with the user
 * helper and locally through AccountInfoManager. The profile, submit, user and rowText helpers
 * share the steps of opening the profile, saving one field and reading results.
 */
package com.pellebex.pellebex.ui.mine;

import static com.pellebex.pellebex.ui.mine.MineScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellebex.ewhale.dialog.UpdateDialog;
import com.pellebex.host.AppHost;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.HintDialog;
import com.pellebex.pellebex.app.Common;
import com.pellebex.pellebex.tiezi.TieziDetailActivity;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.ui.common.activity.MainActivity;
import com.pellebex.pellebex.ui.mine.activity.AboutActivity;
import com.pellebex.pellebex.ui.mine.activity.EditNameActivity;
import com.pellebex.pellebex.ui.mine.activity.EditPhoneActivity;
import com.pellebex.pellebex.ui.mine.activity.EditSignActivity;
import com.pellebex.pellebex.ui.mine.activity.MyUserInfoActivity;
import com.pellebex.pellebex.ui.mine.activity.SelectPicActivity;
import com.pellebex.pellebex.ui.mine.activity.SettingActivity;
import com.pellebex.pellebex.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The Mine tab, the profile editors and the settings screen, reached from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        resetAccount();
    }

    @Test
    public void mineTabShowsLoginThenTheAccount() throws Exception {
        // Before any login the Mine tab offers the login prompt and the VIP offer.
        View mine = mineView(mineTab());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.click_to_login).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_open_vip).getVisibility());

        Account me = register("mt");
        mine = mineView(login(me));
        assertEquals(View.GONE, mine.findViewById(R.id.click_to_login).getVisibility());
        assertEquals(me.name, ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
        // not a VIP: the offer stays, the member tools stay hidden
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_open_vip).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_mine).getVisibility());
        // The first entry of the function list is expected to be titled "任务中心".
        assertEquals("任务中心", rowText(mine.findViewById(R.id.recycler_view_fun), 0));
    }

    @Test
    public void editNameSignPhoneAndBirthday() throws Exception {
        Account me = register("ed");
        MyUserInfoActivity info = profile(login(me));

        click(info, R.id.name_layout);
        // The name is sent with a leading and trailing space; the server and the local account
        // later hold it trimmed, with the added x.
        submit(open(info, EditNameActivity.class), " " + me.name + "x ");
        click(info, R.id.sign_layout);
        submit(open(info, EditSignActivity.class), "只读推理");
        // Builds an 11-digit number from the last four digits of the uid: uid 10234 gives 137 +
        // 0234 + 5678, so each account gets its own number. The uid must have at least four
        // characters.
        String phone = "137" + me.uid.substring(me.uid.length() - 4) + "5678";
        click(info, R.id.phone_layout);
        submit(open(info, EditPhoneActivity.class), phone);

        click(info, R.id.birthday_layout);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 2 is March and the stored date is "2001-3-7",
        // without zero padding.
        picker.updateDate(2001, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the local account to hold the new date before reading the server copy.
        waitFor(() -> "2001-3-7".equals(AccountInfoManager.getInstance().getAccountInfo().getDate()));

        JsonObject u = user(me);
        assertEquals(me.name + "x", u.get("username").getAsString());
        assertEquals("只读推理", u.get("honor").getAsString());
        assertEquals(phone, u.get("mobile").getAsString());
        assertEquals("2001-3-7", u.get("bday").getAsString());
        assertEquals(me.name + "x", AccountInfoManager.getInstance().getAccountInfo().getName());
    }

    @Test
    public void emptyNameAndPhoneOfAnotherAccountAreRefused() throws Exception {
        Account me = register("ph");
        MyUserInfoActivity info = profile(login(me));
        click(info, R.id.name_layout);
        EditNameActivity name = open(info, EditNameActivity.class);
        ((EditText) name.findViewById(R.id.edit)).setText(" ");
        clickTip(name, "保存");
        waitFor(() -> "请输入昵称".equals(toast()));
        assertFalse(name.isFinishing());
        assertEquals(me.name, AccountInfoManager.getInstance().getAccountInfo().getName());

        click(info, R.id.phone_layout);
        EditPhoneActivity edit = open(info, EditPhoneActivity.class);
        ((EditText) edit.findViewById(R.id.edit)).setText("13800000001");
        clickTip(edit, "保存");
        waitFor(() -> "该手机号已被绑定".equals(toast()));
        assertFalse(edit.isFinishing());
        assertNotEquals("13800000001", AccountInfoManager.getInstance().getAccountInfo().getPhoneNumber());
    }

    @Test
    public void avatarFromTheGallery() throws Exception {
        Account me = register("av");
        MyUserInfoActivity info = profile(login(me));
        click(info, R.id.face_layout);
        SelectPicActivity pick = open(info, SelectPicActivity.class);
        click(pick, R.id.btn_pick_photo);
        // Choosing the gallery starts an ACTION_PICK activity for a result; the test plays the
        // gallery's part itself.
        Intent gallery = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        // A small file whose bytes begin with 0x89 followed by the ASCII letters PNG; the upload
        // check below looks for those letters.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Feeding the picked file back makes the picker finish with its own result.
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(pick.isFinishing());
        Intent picked = shadowOf(pick).getResultIntent();
        // Hands the picker's result back to the profile screen, which starts the upload.
        shadowOf(info).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), picked);
        waitFor(() -> !user(me).get("face").getAsString().isEmpty());
        String face = user(me).get("face").getAsString();
        // The face URL on the server serves the uploaded bytes.
        assertTrue(get(face).contains("PNG"));
        waitFor(() -> face.equals(AccountInfoManager.getInstance().getAccountInfo().getUrl()));
    }

    @Test
    public void settingsClearCacheAboutAndProtocol() throws Exception {
        Account me = register("st");
        MainActivity main = login(me);
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // 20000 bytes in the cache directory make the shown cache size non-zero before clearing.
        Files.write(junk.toPath(), new byte[20000]);
        clickIn(mineView(main), R.id.setting);
        SettingActivity settings = open(main, SettingActivity.class);
        TextView size = settings.findViewById(R.id.clear_cache_item).findViewById(R.id.tvValue);
        waitFor(() -> size.getText().length() > 0 && !size.getText().toString().startsWith("0"));

        click(settings, R.id.clear_cache_item);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.sure_but).performClick();
        // Clearing deletes the file and resets the shown size to a value starting with 0.
        waitFor(() -> !junk.exists() && size.getText().toString().startsWith("0"));

        click(settings, R.id.about_us_item);
        AboutActivity about = open(settings, AboutActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.tvVersion)).getText().toString().startsWith("版本号："));

        click(settings, R.id.user_protocol_item);
        Intent protocol = waitForStarted(settings);
        assertEquals(TieziDetailActivity.class.getName(), protocol.getComponent().getClassName());
        // The user agreement opens the post screen with a fixed tid extra.
        assertEquals(478009, protocol.getIntExtra("EXTRA_TID", 0));
    }

    @Test
    public void checkForUpdates() throws Exception {
        Account me = register("up");
        MainActivity main = login(me);
        // The main screen checks at its start too, and shows its own hint: that comes first.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof HintDialog));
        clickIn(mineView(main), R.id.setting);
        SettingActivity settings = open(main, SettingActivity.class);
        // Reads the server's current version so the app's own version can be set equal to it.
        String current = json(post(base() + "/m/api.php?action=version&job=check")).getAsJsonObject("data").get("version").getAsString();

        // With the installed version equal to the server's, the check shows the "already latest"
        // hint.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionName = current;
        // Kept so the wait below can tell the check's new hint from the main screen's earlier one.
        Dialog mainHint = ShadowDialog.getLatestDialog();
        click(settings, R.id.update_check_item);
        waitFor(() -> ShadowDialog.getLatestDialog() != mainHint && ShadowDialog.getLatestDialog() instanceof HintDialog);
        assertEquals("您已是最新版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        // An older version name makes the check show the update dialog fragment.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionName = "1.0";
        click(settings, R.id.update_check_item);
        waitFor(() -> settings.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UpdateDialog));

        // the update's APK downloads (OkDownload, its provider created as the start host's device does) and goes to the installer
        AppHost.device(RuntimeEnvironment.getApplication());
        // The download URL the update dialog will fetch, used below to compare the saved file.
        String apk = json(post(base() + "/m/api.php?action=version&job=check")).getAsJsonObject("data").get("downapk").getAsString();
        tap(fragments(settings, UpdateDialog.class).get(0).getDialog().findViewById(R.id.btn_install));
        Intent[] install = new Intent[1];
        // The started intent is stored in an array so the lambda can hand it out once an
        // ACTION_VIEW intent appears.
        waitFor(() -> (install[0] = shadowOf(settings).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File saved = new File(FileUtils.getSdCache(FileUtils.DOWNLOAD), "apk/青蔓烟阁.apk");
        // The saved APK must match byte for byte what the download URL serves.
        assertArrayEquals(new java.net.URL(apk).openStream().readAllBytes(), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void logout() throws Exception {
        Account me = register("lo");
        MainActivity main = login(me);
        clickIn(mineView(main), R.id.setting);
        SettingActivity settings = open(main, SettingActivity.class);
        click(settings, R.id.logout);
        // Logout finishes the settings screen and clears the stored account at once.
        assertTrue(settings.isFinishing());
        assertFalse(AccountInfoManager.getInstance().checkUserIsLogin());
        assertNull(AccountInfoManager.getInstance().getAccountInfo());
        backTo(main);
        // Back on the main screen, the Mine tab shows the login prompt again.
        assertEquals(View.VISIBLE, mineView(main).findViewById(R.id.click_to_login).getVisibility());
    }

    /**
     * Opens the profile screen by tapping the avatar on the Mine tab.
     */
    private static MyUserInfoActivity profile(MainActivity main) {
        clickIn(mineView(main), R.id.face);
        return open(main, MyUserInfoActivity.class);
    }

    /** Types into an editor of one profile field and sends it with the title bar's button. */
    private static void submit(Activity edit, String text) {
        ((EditText) edit.findViewById(R.id.edit)).setText(text);
        clickTip(edit, "保存");
        // The editor closes only when the save is accepted, as the refused empty name shows.
        waitFor(edit::isFinishing);
    }

    private static JsonObject user(Account me) {
        try {
            // Reads the user record from the server with the account's uid and session; failures
            // become AssertionError so callers need no throws clause.
            return json(post(Common.GET_USER_INFO_URL, "uid", me.uid, "sessionid", me.session)).getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the title text of the row at the given position of a list.
     */
    private static String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }
}
