/*
 * Follows a picture from capture to the save folder, then through FolderActivity and
 * FullImageActivity, using the same camera shadow and startCamera as CameraActivityTest.
 * openFolder writes two small solid JPEGs into the save folder before opening the folder screen.
 * openSecond taps the second tile and builds the screen that tap starts. Colours read back from
 * JPEG files are compared with a tolerance by assertColor, since JPEG does not keep exact pixel
 * values.
 */
package com.renlavex.flowershairstylephotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraActivityTest.ShadowJpegCamera.class)
public class SavedPhotosTest {
    /**
     * Passes when each of red, green and blue differs by less than 24, ignoring alpha. For
     * expected 0xFF0000FF and actual 0xFF0A03F0 the differences are 10, 3 and 15, so it passes.
     * The failure message is the actual colour in hex.
     */
    static void assertColor(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void saveWritesThePhotoWithTheSuitOverIt() {
        CameraActivity camera = CameraActivityTest.startCamera().get();
        camera.takepicture.performClick();
        SaveFileActivity save = Robolectric.buildActivity(SaveFileActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        File folder = save.getExternalFilesDir("/" + save.getString(R.string.app_name) + "/save/");
        // The folder starts empty, so the single file after the tap is the one this save wrote.
        assertEquals(0, folder.listFiles().length);

        save.save.performClick();
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The 240x320 suit fits the 210x280 photo exactly; its circle lies at (105, 70).
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertEquals(210, picture.getWidth());
        // The suit is scaled by 210/240 = 0.875, so its pixel (120, 80) lands at (105, 70) in the
        // saved picture.
        int suitColor = BitmapFactory.decodeFile(CameraActivity.itemList.get(0)).getPixel(120, 80);
        assertColor(suitColor, picture.getPixel(105, 70));
        // Lower in the picture the test expects the photo's blue to show.
        assertColor(Color.BLUE, picture.getPixel(105, 250));
    }

    /** Two photos in the save folder, the folder screen opened from the camera screen. */
    static ActivityController<FolderActivity> openFolder() throws IOException {
        CameraActivity camera = CameraActivityTest.startCamera().get();
        File folder = camera.getExternalFilesDir("/" + camera.getString(R.string.app_name) + "/save/");
        // Two distinct colours, so a wrong index shows up as the wrong colour.
        int[] colors = {Color.RED, Color.GREEN};
        for (int i = 0; i < colors.length; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "photo" + i + ".jpg"))) {
                out.write(CameraActivityTest.jpeg(60, 80, colors[i]));
            }
        }
        // The folder screen is opened through the camera screen's folder button, so the test
        // follows the intent that button starts.
        camera.folder.performClick();
        return Robolectric.buildActivity(FolderActivity.class, shadowOf(camera).getNextStartedActivity()).setup();
    }

    /** Taps the second photo of the folder and opens the full-image screen that it starts. */
    static FullImageActivity openSecond(FolderActivity folder) {
        // Position 1 with id 1; the tap stores the decoded file and its index in Globle before
        // FullImageActivity is built.
        folder.grid.performItemClick(null, 1, 1);
        return Robolectric.buildActivity(FullImageActivity.class, shadowOf(folder).getNextStartedActivity()).setup().get();
    }

    @Test
    public void folderListsThePhotosAndOpensTheSecond() throws IOException {
        FolderActivity folder = openFolder().get();
        assertEquals(2, folder.grid.getAdapter().getCount());

        FullImageActivity full = openSecond(folder);
        assertEquals(1, Globle.position);
        // The file is taken as listFiles()[1] rather than by name, since the grid holds the paths
        // in the order listFiles gives them.
        File second = folder.getExternalFilesDir("/" + folder.getString(R.string.app_name) + "/save/").listFiles()[1];
        Bitmap shown = ((BitmapDrawable) full.photo.getDrawable()).getBitmap();
        assertColor(BitmapFactory.decodeFile(second.getAbsolutePath()).getPixel(30, 40), shown.getPixel(30, 40));
    }

    @Test
    public void deleteAsksAndNoKeepsThePhotoWhileYesRemovesItFromTheFolder() throws IOException {
        ActivityController<FolderActivity> controller = openFolder();
        File[] before = controller.get().getExternalFilesDir("/" + controller.get().getString(R.string.app_name) + "/save/").listFiles();
        FullImageActivity full = openSecond(controller.get());

        full.deletephoto.performClick();
        // Idling runs whatever the button click posted before the file and the activity are
        // checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(before[1].exists());
        assertFalse(full.isFinishing());

        full.deletephoto.performClick();
        // Yes should delete only the second file and close the full-image screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(before[1].exists());
        assertTrue(before[0].exists());
        assertTrue(full.isFinishing());

        // Going through onRestart makes FolderActivity list the folder again, so only the first
        // file remains in the grid.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, controller.get().grid.getAdapter().getCount());
        assertEquals(before[0].getAbsolutePath(), controller.get().grid.getAdapter().getItem(0));
    }

    @Test
    public void withoutStorageTheFullImageScreenShowsThePhotoAndDeleteKeepsIt() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With storage removed, the screen still shows whatever bitmap Globle.bmp holds.
        Globle.bmp = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class).setup().get();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(Globle.bmp, ((BitmapDrawable) full.photo.getDrawable()).getBitmap());

        // Reset so the toast checked below can only come from the delete, not from onCreate.
        ShadowToast.reset();
        full.deletephoto.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertFalse(full.isFinishing());
    }

    @Test
    public void shareStartsTheChooserWithThePhotoInTheMediaStore() throws IOException {
        FullImageActivity full = openSecond(openFolder().get());
        full.sharephoto.performClick();

        Intent chooser = shadowOf(full).getNextStartedActivity();
        // The share is expected as a chooser wrapping an ACTION_SEND of image/jpeg whose stream is
        // a media store image URI.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString(), uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        // The media store fails to write the next picture: no chooser, and the user is told.
        Uri next = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(uri) + 1);
        shadowOf(full.getContentResolver()).registerOutputStream(next, new OutputStream() {
            public void write(int b) {
            }

            public void close() throws IOException {
                throw new IOException("No space left on device");
            }
        });
        full.sharephoto.performClick();
        assertNull(shadowOf(full).getNextStartedActivity());
        assertEquals("Photo could not be shared", ShadowToast.getTextOfLatestToast());
    }
}
