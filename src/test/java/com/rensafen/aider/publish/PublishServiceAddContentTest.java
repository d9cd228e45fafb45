/*
 * Drives the add-content screen of the service publish form under Robolectric. Each test signs in,
 * opens the form, builds the add-content activity from the intent the form started, edits the
 * item, and checks what the form row shows or what the stub server stored. Video picks rely on
 * GalleryProvider and ShadowMediaMetadataRetriever. clip() writes a file, registers the provider
 * under the test.gallery authority and seeds metadata for one uri. openVideoAlbum() then returns
 * the pick intent, and the test answers it with that uri. Any earlier wall() result is stale after
 * a change, so wall() must be called again to get laid-out cells.
 */
package com.rensafen.aider.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.activity.MediaPlayerActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceAddContentActivity;
import com.rensafen.aider.other.libs.imageviewer.ImageViewer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class PublishServiceAddContentTest extends PublishTestCase {

    /**
     * Asserting the component first makes a wrong target fail here, not later; setup() takes the
     * activity through create, start, resume and visible.
     */
    private ActivityController<PublishServiceAddContentActivity> open(Intent intent) {
        assertEquals(PublishServiceAddContentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PublishServiceAddContentActivity.class, intent).setup();
    }

    /** Cells of the photo wall, laid out. */
    private static RecyclerView wall(PublishServiceAddContentActivity add) {
        // Robolectric only creates RecyclerView children after a measure and layout pass. An exact
        // 1080 px width and a height of at most 1920 px give getChildAt() real cells, but only
        // those that fit within that height.
        RecyclerView list = add.findViewById(R.id.list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The gallery app's provider: a video row with its file path, size and name. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The test hands the file
         * over here, and clip() sets it before registering the provider.
         */
        static File clip;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers any projection with exactly one row and ignores the uri and selection, so
            // /video/7 and /video/8 get the same row. For {_data, _size, _display_name} and a
            // 4096-byte clip.mp4 the row is {absolute path, "4096", "clip.mp4"}; every column
            // other than DATA and SIZE gets the name.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? clip.getAbsolutePath()
                        : OpenableColumns.SIZE.equals(projection[i]) ? String.valueOf(clip.length()) : clip.getName();
            }
            cursor.addRow(row);
            return cursor;
        }

        /**
         * Every uri is reported as video/mp4, whatever its path.
         */
        @Override public String getType(Uri uri) { return "video/mp4"; }
        /**
         * Write operations do nothing: insert yields null, delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A short clip in the gallery: its row, its duration and first frame. */
    private Uri clip() {
        // The provider reports this file's length, 4096 here, as the size. Duration and frame come
        // from the shadow metadata below, not from the bytes.
        File file = new File(app.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        } catch (IOException e) {
            // Turns the checked exception into a test failure that keeps the cause.
            throw new AssertionError(e);
        }
        GalleryProvider.clip = file;
        Robolectric.setupContentProvider(GalleryProvider.class, "test.gallery");
        Uri uri = Uri.parse("content://test.gallery/video/7");
        // The shadow keys metadata by DataSource, so the source is built from the same context and
        // uri the activity is handed. Duration is in milliseconds, so "6000" is a six-second clip.
        DataSource source = DataSource.toDataSource(app, uri);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        Bitmap frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(source, 1, frame); // getFrameAtTime()
        return uri;
    }

    /** Video placeholder -> "video album": the gallery intent the picker started. */
    private static Intent openVideoAlbum(PublishServiceAddContentActivity add) {
        // Scans the laid-out cells for one whose texts include the upload-video label and keeps
        // its clickable area. If several match, the last one wins. If the placeholder is not among
        // the laid-out cells, the assertion fails.
        RecyclerView list = wall(add);
        View videoPlaceholder = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(add.getString(R.string.public_service_add_content_upload_video))) {
                videoPlaceholder = list.getChildAt(i).findViewById(R.id.ll_upload_photo);
            }
        }
        assertNotNull(videoPlaceholder);
        videoPlaceholder.performClick();
        // Lets the bottom sheet show before its option is clicked.
        idle();
        clickInDialog(add.getString(R.string.bottom_sheet_dialog_video_album));
        // Takes the started intent off the queue; receiveResult() later needs this same intent to
        // route the answer.
        return shadowOf(add).getNextStartedActivityForResult().intent;
    }

    @Test
    public void describeItemWithPricephotosAndVideoThenUpdateAndDelete() {
        signIn();
        PublishServiceActivity form = openForm(true).get();
        click(form, R.id.btn_add_content);
        ActivityController<PublishServiceAddContentActivity> c = open(nextStarted(form));
        PublishServiceAddContentActivity add = c.get();
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_price).getVisibility());
        setText(add, R.id.et_serve_category, "维修");
        setText(add, R.id.et_content, "空调不制冷");
        // The counter is characters typed over the limit; the five characters of "空调不制冷" give
        // "5/200".
        assertEquals("5/200", text(add, R.id.tv_limit));
        // the form refuses a description under five characters
        setText(add, R.id.et_content, "不制冷");
        click(add, R.id.btn_content_save);
        assertEquals(add.getString(R.string.public_service_add_content_act_verify_content), lastToast());
        setText(add, R.id.et_content, "空调不制冷，需检查");
        enterPrice(add, ""); // OK on an empty field leaves no price
        assertEquals("", text(add, R.id.et_price));
        enterPrice(add, "85.5");
        // "85.5" comes back with the currency sign and two decimals.
        assertEquals("¥85.50", text(add, R.id.et_price));

        // photos: pick two, preview the first, delete the second
        pickPhotos(add, png("a.png", Color.GREEN), png("b.png", Color.YELLOW));
        RecyclerView list = wall(add);
        assertEquals(4, list.getAdapter().getItemCount()); // two photos, photo and video placeholders
        // Child 0 is the first picked photo; tapping it opens the full-screen viewer.
        list.getChildAt(0).findViewById(R.id.ibtn_photo).performClick();
        idle();
        ImageViewer viewer = add.findViewById(R.id.image_viewer);
        assertEquals(View.VISIBLE, viewer.getVisibility());
        // With the viewer shown, the back key must be reported as handled, so the screen itself
        // stays open.
        assertTrue(add.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        list = wall(add);
        // Cells are laid out again after the viewer; child 1 is the second photo, and removing it
        // takes the count from 4 to 3.
        list.getChildAt(1).findViewById(R.id.ibtn_del_photo).performClick();
        idle();
        assertEquals(3, list.getAdapter().getItemCount());

        // one video from the album: "compressed", cover and video uploaded
        Intent gallery = openVideoAlbum(add);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Answers the pick with the seeded uri, as the gallery would.
        shadowOf(add).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(clip()));
        // The video is handled off the main thread, so the test polls until cell 0 shows the play
        // overlay.
        waitFor(() -> wall(add).getChildAt(0).findViewById(R.id.cl_play_view).getVisibility() == View.VISIBLE);
        assertEquals(3, wall(add).getAdapter().getItemCount()); // video, photo, placeholder
        // preview: the local (compressed) file in the player
        wall(add).getChildAt(0).findViewById(R.id.ibtn_photo).performClick();
        // The player is started for a result and gets a local file path, not the content uri, in
        // "MediaPlayerUrl".
        Intent player = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(new File(player.getStringExtra("MediaPlayerUrl")).isFile());
        MediaPlayerActivity playing = Robolectric.buildActivity(MediaPlayerActivity.class, player).setup().get();
        click(playing, R.id.ibtn_back);
        assertTrue(playing.isFinishing());

        click(add, R.id.btn_content_save);
        assertTrue(add.isFinishing());
        // Robolectric does not run the remaining lifecycle on finish(), so the controller drives
        // pause, stop and destroy before the form is read.
        c.pause().stop().destroy();
        String row = texts(form.findViewById(R.id.ll_content_item_parent));
        assertTrue(row, row.contains("空调不制冷，需检查") && row.contains("85.50"));

        // edit the item: the saved values come back, the changed text goes to the form
        click(form, R.id.iv_arrow);
        c = open(nextStarted(form));
        PublishServiceAddContentActivity edit = c.get();
        assertEquals("维修", text(edit, R.id.et_serve_category));
        assertEquals("¥85.50", text(edit, R.id.et_price));
        assertEquals(3, wall(edit).getAdapter().getItemCount()); // video, photo, placeholder
        setText(edit, R.id.et_content, "空调不制冷，异味");
        click(edit, R.id.btn_content_save);
        c.pause().stop().destroy();
        row = texts(form.findViewById(R.id.ll_content_item_parent));
        // The new text replaces the old one in the row rather than being added to it.
        assertTrue(row, row.contains("空调不制冷，异味") && !row.contains("需检查"));

        // publish: the photo and the video reach the order
        chooseCar(form);
        click(form, R.id.btn_fix_publish);
        waitFor(form::isFinishing);
        // Reads the first item of the first order the stub server stored for this user.
        Map<String, Object> item = ((List<Map<String, Object>>) server.orders(uid).get(0).get("orderFormItems")).get(0);
        assertEquals("85.50", item.get("specifiedPrice"));
        // Only the photo left after the delete is sent.
        assertEquals(1, ((List<?>) item.get("orderFormItemImages")).size());
        Map<String, Object> video = (Map<String, Object>) item.get("orderFormItemVideo");
        // Both the video and its cover must be files the stub server received.
        assertNotNull(server.file((String) video.get("url")));
        assertNotNull(server.file((String) video.get("cover")));
    }

    @Test
    public void videoWithoutDurationIsRefused() {
        signIn();
        PublishServiceActivity form = openForm(false).get();
        click(form, R.id.btn_add_content);
        PublishServiceAddContentActivity add = open(nextStarted(form)).get();
        // Without photos yet, the wall holds only the two placeholders.
        assertEquals(2, wall(add).getAdapter().getItemCount()); // photo and video placeholders

        // a gallery video whose metadata has a frame but no duration
        clip();
        Uri broken = Uri.parse("content://test.gallery/video/8");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(app, broken), 1,
                Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        Intent gallery = openVideoAlbum(add);
        shadowOf(add).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(broken));
        idle();
        assertEquals(add.getString(R.string.load_video_fail), lastToast());
        assertEquals(2, wall(add).getAdapter().getItemCount());
        assertFalse(add.isFinishing());
    }

    @Test
    public void deleteItemRemovesItFromTheForm() {
        signIn();
        PublishServiceActivity form = openForm(false).get();
        click(form, R.id.btn_add_content);
        ActivityController<PublishServiceAddContentActivity> c = open(nextStarted(form));
        PublishServiceAddContentActivity add = c.get();
        // Opened with false, the form hides the price row that the true form shows.
        assertEquals(View.GONE, add.findViewById(R.id.rl_price).getVisibility());
        setText(add, R.id.et_serve_category, "保养");
        setText(add, R.id.et_content, "小保养一次");
        click(add, R.id.btn_content_save);
        // Saving with no photo asks for confirmation first.
        clickInDialog("保存离开");
        c.pause().stop().destroy();
        assertTrue(texts(form.findViewById(R.id.ll_content_item_parent)).contains("小保养一次"));

        click(form, R.id.iv_arrow);
        c = open(nextStarted(form));
        PublishServiceAddContentActivity edit = c.get();
        // On an item opened for editing, the navigation bar's right button is the delete action.
        View delete = ((com.rensafen.aider.other.extension.components.NavigationBar) edit.findViewById(R.id.navigation_bar)).getRightButton();
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        idle();
        clickInDialog(edit.getString(R.string.button_delete_text));
        assertTrue(edit.isFinishing());
        c.pause().stop().destroy();
        assertFalse(texts(form.findViewById(R.id.ll_content_item_parent)).contains("小保养一次"));
        // With the only item gone, the form has no arrow view left, so the lookup returns null.
        assertEquals(null, form.findViewById(R.id.iv_arrow));
    }
}
