/*
 * Tests the profile info screen opened from the profile header. An album avatar is uploaded and
 * stored on the server, a gender is picked on a wheel, and the nickname screen refuses an empty
 * name before saving a new one. openInfo builds the info screen from the intent the main screen
 * started, and each test works on that instance. Results are checked both in the server's user
 * record and in the texts shown on screen.
 */
package com.rensafen.aider.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.NumberPicker;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.activity.ProfileInfoActivity;
import com.rensafen.aider.modules.profile.activity.UserNicknameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class ProfileInfoTest extends ProfileTestCase {

    private ProfileInfoActivity openInfo(MainActivity main) {
        click(main, R.id.cl_header);
        Intent intent = waitStarted(main, ProfileInfoActivity.class);
        return Robolectric.buildActivity(ProfileInfoActivity.class, intent).setup().get();
    }

    @Test
    public void avatarFromAlbumIsUploadedAndGenderPicked() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a shared storage volume, on which Environment.isExternalStorageManager() checks the app's access
        ShadowEnvironment.addExternalDir("emulated");
        MainActivity main = loggedInProfile();
        ProfileInfoActivity info = openInfo(main);
        assertEquals("用户8001", text(info.getWindow().getDecorView(), R.id.tv_nickname));
        assertEquals("未设置", text(info.getWindow().getDecorView(), R.id.tv_gender));

        click(info, R.id.ll_avatar);
        clickInDialog("从相册选择");
        // The avatar dialog starts an ACTION_PICK intent, and the test answers it with RESULT_OK
        // and a file Uri of a generated PNG.
        Intent pick = nextStarted(info);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = photo(info, "avatar.png");
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> "上传成功".equals(toastText()));
        // The server keeps the upload's name under thumbAvatar, and file resolves that name to the
        // stored file.
        String stored = (String) server.user(MOBILE).get("thumbAvatar");
        assertNotNull(server.file(stored));

        click(info, R.id.ll_gender);
        // The gender dialog's wheel has the unset label as its third displayed value.
        NumberPicker wheel = find(lastDialogView(), NumberPicker.class);
        assertEquals("未设置", wheel.getDisplayedValues()[2]);
        // Wheel index 1 is saved on the server as gender 2 and shown as the female label, as the
        // two waits below check.
        wheel.setValue(1);
        clickInDialog("确定");
        waitFor(() -> Integer.valueOf(2).equals(server.user(MOBILE).get("gender")));
        waitFor(() -> "女".equals(text(info.getWindow().getDecorView(), R.id.tv_gender)));
    }

    @Test
    public void nicknameIsChangedAndEmptyRefused() throws Exception {
        MainActivity main = loggedInProfile();
        ProfileInfoActivity info = openInfo(main);
        click(info, R.id.ll_nickname);
        Intent intent = waitStarted(info, UserNicknameActivity.class);
        UserNicknameActivity nickname = Robolectric.buildActivity(UserNicknameActivity.class, intent).setup().get();
        assertEquals("用户8001", text(nickname.getWindow().getDecorView(), R.id.et_nickname));

        // Emptying the field and tapping save only shows a toast, and the server keeps the old
        // name.
        setText(nickname, R.id.et_nickname, "");
        click(nickname, R.id.btn_right);
        assertEquals("昵称不能为空", toastText());
        assertEquals("用户8001", server.user(MOBILE).get("nickname"));

        setText(nickname, R.id.et_nickname, "老王");
        // the button lets one tap through per second
        Thread.sleep(1100);
        // After the throttle the new name reaches the server, then the info screen and the profile
        // tab.
        click(nickname, R.id.btn_right);
        waitFor(() -> "老王".equals(server.user(MOBILE).get("nickname")));
        // the info screen and the profile tab show the new name
        waitFor(() -> "老王".equals(text(info.getWindow().getDecorView(), R.id.tv_nickname)));
        waitFor(() -> "老王".equals(text(profile(main), R.id.tv_nickname)));
    }
}
