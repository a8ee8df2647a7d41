/*
 * Drives the launcher and camera screens under Robolectric with native graphics, using a camera
 * shadow whose takePicture answers at once with a solid 400x300 JPEG. startCamera grants the
 * permission and follows MainActivity's started intent, so the suit folder is filled from the
 * assets before CameraActivity is built. fling sends a swipe straight to
 * CameraActivity.viewFlipper. The tests read the static state the screens leave behind:
 * CameraActivity.itemList, the flipper, CamPreview.mCamera and Globle's bitmaps.
 */
package com.renlavex.flowershairstylephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraActivityTest.ShadowJpegCamera.class)
public class CameraActivityTest {
    /** The test's camera: takePicture hands the JPEG callback a real picture, 400x300 and blue. */
    @Implements(Camera.class)
    public static class ShadowJpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Calls the JPEG callback before returning, so the capture code has run by the time
            // performClick returns; the shutter and raw callbacks are never called.
            jpeg.onPictureTaken(jpeg(400, 300, 0xFF0000FF), null);
        }
    }

    /**
     * Encodes a solid bitmap of one ARGB colour at quality 100; used here for the camera, and by
     * SavedPhotosTest for the files it writes.
     */
    static byte[] jpeg(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** Starts the app from its launcher with the camera granted, as a person would. */
    static ActivityController<CameraActivity> startCamera() {
        // Mounted storage and a granted permission make MainActivity copy the suits and start
        // CameraActivity from onCreate, without a permission request.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Robolectric.buildActivity(CameraActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * Sends down, move and up at y 500 over 100 ms; fromX above toX is a swipe to the left, as in
     * fling(600, 200).
     */
    static void fling(float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        CameraActivity.viewFlipper.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 500, 0));
        CameraActivity.viewFlipper.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 500, 0));
        CameraActivity.viewFlipper.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 500, 0));
    }

    @Test
    public void launcherAsksForCameraThenFillsSuitFolderAndOpensCameraWithOnePagePerSuit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(main.isFinishing());
        // Cleared so that the next started activity read below can only be the one started from
        // the permission result.
        shadowOf(main).clearNextStartedActivities();
        main.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        File suits = camera.getExternalFilesDir("/" + camera.getString(R.string.app_name) + "/suit/");
        // Three suits are expected from the assets, each listed once in itemList and each given
        // one flipper page.
        assertEquals(3, suits.listFiles().length);
        assertEquals(3, CameraActivity.itemList.size());
        assertEquals(3, CameraActivity.viewFlipper.getChildCount());
        assertNotNull(CamPreview.mCamera);
    }

    @Test
    public void leftFlingShowsNextSuitAndRightFlingThePreviousOne() {
        startCamera();
        fling(600, 200);
        assertEquals(1, CameraActivity.viewFlipper.getDisplayedChild());
        fling(200, 600);
        assertEquals(0, CameraActivity.viewFlipper.getDisplayedChild());
    }

    @Test
    public void takingPictureGivesBothBitmapsAndOpensSaveScreenAndSecondTapAsksToWait() {
        CameraActivity camera = startCamera().get();
        fling(600, 200);
        camera.takepicture.performClick();

        // 400x300 turned is 300x400, of which 70 percent is kept; the suit (240x320) fits the
        // 500x375 box unsampled.
        assertEquals(210, Globle.captureimage.getWidth());
        assertEquals(280, Globle.captureimage.getHeight());
        // After one left fling page 1 is shown, so the captured suit should be itemList.get(1),
        // decoded within the same 500x375 bounds.
        Bitmap suit = camera.decodeSampledBitmapFromUri(CameraActivity.itemList.get(1), 500, 375);
        assertTrue(suit.sameAs(Globle.suitimage));
        assertEquals(SaveFileActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());

        // The test expects a second tap on the same screen to toast instead of starting another
        // save screen.
        camera.takepicture.performClick();
        assertEquals("Just Wait...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(camera).getNextStartedActivity());
    }

    @Test
    public void takingPictureWithAnEmptySuitFolderSavesThePhotoAlone() {
        // The camera screen opened with no suit in its folder and no suit decoded before.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Globle's fields are static, so a suit left by an earlier test in the same process could
        // otherwise still be there.
        Globle.suitimage = null;
        // Built directly, without MainActivity, so nothing has copied the assets into the suit
        // folder.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertEquals(0, CameraActivity.itemList.size());
        camera.takepicture.performClick();

        SaveFileActivity save = Robolectric.buildActivity(SaveFileActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        assertTrue(Globle.captureimage.sameAs(save.result));
    }

    @Test
    public void pauseGivesCameraBackAndResumeTakesItAgainKeepingTheSuit() {
        ActivityController<CameraActivity> controller = startCamera();
        fling(600, 200);
        Camera first = CamPreview.mCamera;
        // Pause and stop are expected to release this camera and clear the static field.
        controller.pause().stop();
        assertTrue(shadowOf(first).isReleased());
        assertNull(CamPreview.mCamera);

        // Coming back should open a new Camera, put a new CamPreview first in the captureimage
        // frame and keep page 1 of the flipper.
        controller.restart().resume();
        assertNotSame(first, CamPreview.mCamera);
        assertTrue(((ViewGroup) controller.get().findViewById(R.id.captureimage)).getChildAt(0) instanceof CamPreview);
        assertEquals(3, CameraActivity.viewFlipper.getChildCount());
        assertEquals(1, CameraActivity.viewFlipper.getDisplayedChild());
    }

    @Test
    public void selectSuitOpensGridAndTappedSuitIsShownOnCamera() {
        CameraActivity camera = startCamera().get();
        camera.selectsuit.performClick();
        // The camera screen finishes itself and starts SelectsuitActivity, whose grid lists the
        // three suits.
        assertTrue(camera.isFinishing());
        Intent gridIntent = shadowOf(camera).getNextStartedActivity();
        SelectsuitActivity grid = Robolectric.buildActivity(SelectsuitActivity.class, gridIntent).setup().get();
        assertEquals(3, grid.grid.getAdapter().getCount());

        // Tapping position 1 should finish the grid and start a camera screen that opens on page
        // 1.
        grid.grid.performItemClick(null, 1, 1);
        assertTrue(grid.isFinishing());
        Robolectric.buildActivity(CameraActivity.class, shadowOf(grid).getNextStartedActivity()).setup();
        assertEquals(1, CameraActivity.viewFlipper.getDisplayedChild());
    }
}
