/*
 * Runs a full-screen capture screen where a suit image, picked by swiping through a page flipper,
 * is paired with a camera photo. onCreate lists the suit folder into the static itemList, onStart
 * turns each path into one flipper page, and onResume and onPause attach and detach the camera
 * preview while keeping the shown page in position. The JPEG callback rotates the photo into
 * Globle.captureimage, decodes the suit on the current page into Globle.suitimage and opens
 * SaveFileActivity. The camclick flag allows one capture until a restart, back press or navigation
 * button resets it.
 */
package com.renlavex.flowershairstylephotoeditor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class CameraActivity extends AppCompatActivity  {
    Bitmap gallerybitmap;
    /**
     * Absolute paths of the suit files, shared statically; list order is the flipper's page order,
     * so a page index picks the suit file decoded after a capture.
     */
    public static ArrayList<String> itemList = new ArrayList<String>();
    ImageView selectsuit,takepicture,folder;
    /**
     * Static so the static setFlipperImage can add pages; it is assigned in onCreate, which must
     * run before any page is added.
     */
    static ViewFlipper viewFlipper;
    /**
     * Receives every touch from the flipper's listener and turns horizontal flings into page
     * changes.
     */
    private final GestureDetector detector = new GestureDetector(new MyGestureDetector());
    ImageView localImageView;
    /**
     * localBitmap holds the latest rotated full-size photo and is overwritten by each capture.
     */
    static Bitmap localBitmap,map;
    /**
     * position is the flipper page index, saved in onPause, reapplied in onResume and read by the
     * picture callback; sharewidth and shareheight are the whole-pixel box from
     * getShareAspectRatio.
     */
    int position,sharewidth,shareheight;
    private CamPreview mPreview;
    private RelativeLayout captureimage;
    /**
     * Number of entries found in the suit folder by the latest onCreate.
     */
    public static int messageCount;
    /**
     * Set by getShareAspectRatio so the longer side is 500; the picture callback reuses them as
     * the box for decoding the suit.
     */
    public float scaleHeight = 0,scaleWidth=0f;

    /**
     * Null until a load succeeds and again after a failed load; getAds checks it before showing.
     */
    private InterstitialAd mInterstitialAd;

    static Boolean clickonsuiteview=false;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both window calls come before setContentView, because a window feature can no longer be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera);

        // Asks the media scanner to scan the external storage root; the completion callback only
        // logs the scanned path and the resulting uri.
        MediaScannerConnection.scanFile(this, new String[]{Environment.getExternalStorageDirectory().toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                Log.i("ExternalStorage", "Scanned " + path + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
            }
        });
        // Emptied before the folder is listed again, so creating the activity again does not
        // append duplicate paths to the static list.
        itemList.clear();

        // Loads one interstitial asynchronously; until the callback fires, getAds sees a null ad
        // and shows nothing.
        InterstitialAd.load(CameraActivity.this,
                CameraActivity.this.getResources().getString(R.string.admob_interid), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });



        selectsuit=findViewById(R.id.selectsuit);
        takepicture=findViewById(R.id.takepicture);
        folder=findViewById(R.id.folder);


        //// get the list of suit files in the private folder
        File suitFolder = new File(getApplicationContext().getExternalFilesDir("/"+getResources().getString(R.string.app_name)+"/suit/").getAbsolutePath());

        File[] list = suitFolder.listFiles();
        // Every entry the folder returns becomes one path here and later one flipper page.
        messageCount = list.length;
        if (list.length > 0) {
            for (File file : list) {
                itemList.add(file.getAbsolutePath());
            }
        }

        // Re-enables capture, switches to the suit picker and closes this screen before the ad
        // counter is advanced.
        selectsuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickonsuiteview=true;
                camclick=true;
                startActivity(new Intent(CameraActivity.this,SelectsuitActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                getAds();
            }
        });


        takepicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // camclick is false from the tap that starts a capture until onRestart,
                // onBackPressed or a navigation button sets it again, so further taps only show a
                // toast.
                if(camclick){
                    // The shutter, raw and JPEG callbacks run in that order; only the JPEG one
                    // does work.
                    CamPreview.mCamera.takePicture(myShutterCallback,
                            myPictureCallback_RAW, myPictureCallback_JPG);
                    camclick=false;
                }
                else {
                Toast.makeText(CameraActivity.this,"Just Wait...",Toast.LENGTH_SHORT).show();
        }

            }
        });




        folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-enables capture and opens the saved-photo folder without finishing this
                // screen, so coming back goes through onRestart.
                camclick=true;
                startActivity(new Intent(CameraActivity.this,FolderActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                getAds();
            }
        });



        // Stored in the static field so setFlipperImage, which has no activity instance, can build
        // ImageViews.
        context=getApplicationContext();
        captureimage=findViewById(R.id.captureimage);

        viewFlipper = findViewById(R.id.flipper);
        viewFlipper.setBackgroundColor(Color.TRANSPARENT);
        // Returning true consumes every touch, so the detector receives the whole down, move and
        // up sequence it needs to recognize a fling.
        viewFlipper.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        });
        // A caller can open this screen on a given suit page through the id extra; from_grid is
        // read only together with it.
        Bundle b = getIntent().getExtras();
        if (b != null) {

            if (b.get("id") != null) {
                position = b.getInt("id");
                from_grid = b.getBoolean("from_grid");
                // The flipper has no pages yet at this point; onResume sets the same page again
                // after onStart has added them.
                viewFlipper.setDisplayedChild(position);

            }
        }
    }
    Boolean from_grid=false,camclick=true;
    private static Context context;
    /**
     * Adds one page for the bitmap; a null bitmap still adds a page, just an empty one.
     */
    static void setFlipperImage(Bitmap bitmap) {

        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        viewFlipper.addView(imageView);
    }
    /**
     * Fits a bitmap toward the screen: one wider than the screen is scaled to screen width with
     * proportional height capped at screen height; otherwise a taller one is scaled to screen
     * height with proportional width capped at screen width. On a 1080x1920 screen, 2160x1000
     * becomes 1080x500 and 800x3840 becomes 400x1920. A bitmap within both sides, or null, comes
     * back unchanged, and a failed scale keeps the input.
     */
    public Bitmap scaleToActualAspectRatio(Bitmap bitmap) {
        if (bitmap != null) {
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            boolean scaled = false;
            int bitmapHeight = bitmap.getHeight();
            int bitmapWidth = bitmap.getWidth();
            if (bitmapWidth > screenWidth) {

                int newHeight = ((screenWidth * bitmapHeight) / bitmapWidth);
                if (newHeight > screenHeight)
                    newHeight = screenHeight;

                try {
                    bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth,newHeight, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                scaled = true;
            }

            if (scaled && (bitmapHeight > screenHeight)) {
                int newWidth = bitmapWidth * screenHeight / bitmapHeight;
                if (newWidth > screenWidth)
                    newWidth = screenWidth;
                try {
                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth,
                            screenHeight, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        return bitmap;

    }
    /**
     * Scales to the full display width keeping the aspect ratio, so 540x960 on a 1080-wide display
     * becomes 1080x1920; the height may exceed the display, and null is returned as is.
     */
    public Bitmap getResiceimage(Bitmap bitmap) {
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int newHeight = (bitmapHeight * width / bitmapWidth);
            Log.d("heightofBitMap", "....." + width + "........" + newHeight);

            bitmap = Bitmap.createScaledBitmap(bitmap, width, newHeight,true);
        }

        return bitmap;

    }
    /**
     * Fits width by height into a box whose longer side is 500, keeping the ratio: 4000x3000 has
     * ratio about 1.33 and gives 500x375, 3000x4000 has 0.75 and gives 375x500, and a square takes
     * the else branch and gives 500x500.
     */
    public void getShareAspectRatio(int width, int height) {
        float aspectRatio;

        aspectRatio = (float) width / height;
        if (aspectRatio > 1) {
            scaleWidth = 500;
            scaleHeight = scaleWidth / aspectRatio;
        } else {
            scaleHeight = 500;
            scaleWidth = scaleHeight * aspectRatio;
        }

        sharewidth=(int) scaleWidth;
        shareheight=(int) scaleHeight;
    }
    android.hardware.Camera.ShutterCallback myShutterCallback = new android.hardware.Camera.ShutterCallback(){


        @Override
        public void onShutter() {

        }};

    Camera.PictureCallback myPictureCallback_RAW = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

        }};
    /**
     * Chooses the transform in getResizedOriginalBitmap; false selects the back-camera rotation.
     */
    Boolean frontcamclick = false;
    /**
     * Decodes the JPEG bytes at full size in ARGB_8888 into the static localBitmap and returns a
     * transformed copy; the first decode only reads bounds, and inSampleSize 1 with inScaled false
     * keeps every pixel.
     */
    public Bitmap getResizedOriginalBitmap(byte[] data, int width, int height)
    {
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;
        ByteArrayInputStream localByteArrayInputStream1 = new ByteArrayInputStream(data);
        BitmapFactory.decodeStream(localByteArrayInputStream1, null, localOptions);
        Log.i("in if","ajsdgasd");
        localOptions.inJustDecodeBounds = false;
        localOptions.inDither = false;
        localOptions.inSampleSize = 1;

        localOptions.inScaled = false;
        localOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        ByteArrayInputStream localByteArrayInputStream2 = new ByteArrayInputStream(data);
        localBitmap = BitmapFactory.decodeStream(localByteArrayInputStream2, null, localOptions);
        Matrix mcancel = new Matrix();
        if(frontcamclick){
            Log.i("inclick","asdfa");
            mcancel.preRotate(90);

            // mirror horizontally for the front camera
            mcancel = new Matrix();
            // mcancel ends as the horizontal mirror with a 270-degree rotation prepended, so each
            // point is first rotated by 270 degrees and then flipped left to right.
            Matrix m = new Matrix();
            m.setValues(new float[]{
                    -1, 0, 0,
                    0, 1, 0,
                    0, 0, 1});
            mcancel.postConcat(m);
            mcancel.preRotate(90 + 180);
        }
        else {
            Log.i("not click","asdfa");
            // A 90-degree turn, so a 4000x3000 frame becomes 3000x4000.
            mcancel.postRotate(90);
        }

        // createBitmap applies the matrix to the whole photo and shifts the result back to the
        // origin, with filtering on.
        return Bitmap.createBitmap(localBitmap, 0, 0, localBitmap.getWidth(), localBitmap.getHeight(), mcancel, true);
    }
    /**
     * Round-trips the bitmap through PNG bytes and, when the width test holds, decodes them into a
     * full-size ARGB_8888 bitmap; no scaling happens in either branch.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int width, int height)
    {
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so the decoded bitmap keeps the same
        // pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, localByteArrayOutputStream);
        byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();


        ByteArrayInputStream localByteArrayInputStream1 = new ByteArrayInputStream(arrayOfByte);
        BitmapFactory.decodeStream(localByteArrayInputStream1, null, localOptions);
        // A copy is made only when half the bitmap's width fits within width. Otherwise the same
        // instance is returned. height is not used.
        if(bitmap.getWidth() / 2 <= width)
        {
            localOptions.inJustDecodeBounds = false;
            localOptions.inDither = false;
            localOptions.inSampleSize = 1;

            localOptions.inScaled = false;
            localOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            ByteArrayInputStream localByteArrayInputStream2 = new ByteArrayInputStream(arrayOfByte);

            Bitmap localBitmap = BitmapFactory.decodeStream(localByteArrayInputStream2, null, localOptions);
            return Bitmap.createBitmap(localBitmap, 0, 0, localBitmap.getWidth(), localBitmap.getHeight());
        }
        else {


            return bitmap;

        }

    }
    Camera.PictureCallback myPictureCallback_JPG = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The processing block is skipped when no JPEG data arrives, yet the save screen below
            // still opens.
            if(data != null)
            {
                BitmapFactory.Options localOptions = new BitmapFactory.Options();
                localOptions.inJustDecodeBounds = true;
                ByteArrayInputStream localByteArrayInputStream1 = new ByteArrayInputStream(data);
                BitmapFactory.decodeStream(localByteArrayInputStream1, null, localOptions);
                int i = localOptions.outWidth;
                int j = localOptions.outHeight;
                System.out.println("LocalOptions:" + i);
                System.out.println("LocalOptions:" + j);
                // Uses the stored JPEG size before rotation to set the 500-pixel box, which the
                // suit decode further down also uses.
                getShareAspectRatio(localOptions.outWidth, localOptions.outHeight);
                localBitmap = getResizedOriginalBitmap(data, sharewidth, shareheight);
                // Keeps 70 percent of each side cut to whole pixels: a rotated 3000x4000 photo
                // becomes 2100x2800.
                Globle.captureimage = Bitmap.createScaledBitmap(localBitmap,(int) (localBitmap.getWidth() *0.7),(int) (localBitmap.getHeight() *0.7), true);
                System.out.println("LocalOptions:1...." + Globle.captureimage.getWidth());
                System.out.println("LocalOptions:1...." + Globle.captureimage.getHeight());
            }
            Intent myIntent = new Intent(CameraActivity.this, SaveFileActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            CameraActivity.this.startActivity(myIntent);
            // The page the user is on selects the matching suit path from itemList.
            int index = viewFlipper.getDisplayedChild();
            try {
                position = index;
                if (index == 1) {
                    if (index != 1) {
                        Globle.suitimage = null;
                        if (CameraActivity.map != null && !CameraActivity.map.isRecycled()) {
                            CameraActivity.map.recycle();
                            CameraActivity.map = null;
                            System.gc();
                        }
                        CameraActivity.map = CameraActivity.localBitmap.copy(CameraActivity.localBitmap.getConfig(), true);
                    }
                }

                // scaleWidth and scaleHeight are still set from getShareAspectRatio for this shot,
                // so the chosen suit is decoded near the same 500-pixel box as the photo. If no
                // suit files were listed, the lookup throws, is caught, and no suit is decoded.
                Globle.suitimage = decodeSampledBitmapFromUri(CameraActivity.itemList.get(position), (int) scaleWidth, (int) scaleHeight);

                System.gc();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();

            }
        }
    };

    /**
     * Draws the bitmap stretched to exactly reqWidth by reqHeight with each axis scaled on its
     * own: 1000x500 into 500x500 scales by 0.5 and 1.0, so the aspect ratio is not kept.
     */
    public Bitmap decodeSampledBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
      Bitmap dstBmp = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        Matrix matrix = new Matrix();
        matrix.setScale((float)reqWidth/bitmap.getWidth(), (float)reqHeight/bitmap.getHeight());
        canvas.drawBitmap(bitmap, matrix, new Paint());
        return dstBmp;
    }
    /**
     * Picks a sample size from the height ratio, then replaces it with the width ratio if the
     * result would still be wider than reqWidth. For a 2000x1000 file in a 500x375 box, height
     * gives round(2.67)=3, the expected width 666 exceeds 500, so width gives 4. The decoder may
     * lower the value to a power of two.
     */
    public Bitmap decodeSampledBitmapFromUri(String imagePath, int reqWidth, int reqHeight) {

// First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the size; the final decode reuses this options object, so ARGB_8888 and the
        // sample size carry into it.
        BitmapFactory.decodeFile(imagePath, options);
// Calculate inSampleSize
        int height = options.outHeight;
        int width = options.outWidth;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        int inSampleSize = 1;

        if (height > reqHeight) {
            inSampleSize = Math.round((float)height / (float)reqHeight);
        }
        int expectedWidth = width / inSampleSize;

        if (expectedWidth > reqWidth) {
            inSampleSize = Math.round((float)width / (float)reqWidth);
        }
        options.inSampleSize = inSampleSize;

// Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }
    /**
     * Uses the shorter side's ratio once either side exceeds the request: 4000x3000 against
     * 500x375 gives round(3000/375)=8, while a picture within both limits keeps 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
// Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

// Use the ratio of the shorter side
            if (width > height) {
                inSampleSize = Math.round((float)height / (float)reqHeight);
            } else {
                inSampleSize = Math.round((float)width / (float)reqWidth);
            }


        }
        return inSampleSize;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Re-enables the capture button after the default back handling.
        camclick=true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The flipper is empty after onCreate and after onRestart: one page per suit, in the
        // order of itemList.
        for (String path : itemList) {
            // Each page is decoded at the file's full size with no sampling.
            setFlipperImage(BitmapFactory.decodeFile(path));
        }
    }
    protected void onResume() {
        super.onResume();
        // A new preview is built on every resume and inserted at index 0 so it sits beneath the
        // capture layout's other children.
        this.mPreview = new CamPreview(this, 0, CamPreview.LayoutMode.FitToParent);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.captureimage.addView(this.mPreview, 0, layoutParams);
        // Restores the page saved by onPause or taken from the intent; by now onStart has filled
        // the flipper.
        viewFlipper.setDisplayedChild(position);

    }

    protected void onPause() {
        super.onPause();
        // Saved before teardown so onResume returns to the same suit.
        position = viewFlipper.getDisplayedChild();
        // The preview is stopped before it is detached and dropped; onResume builds a fresh one.
        this.mPreview.stop();
        this.captureimage.removeView(this.mPreview);
        this.mPreview = null;
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        camclick=true;
        // onStart follows and adds one page per suit again, so without this clear every restart
        // would duplicate the pages.
        viewFlipper.removeAllViews();

    }
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener
    {
        MyGestureDetector() {}

        /**
         * A leftward swipe of more than 120 pixels with horizontal speed over 200 pixels per
         * second shows the next suit and the mirrored swipe the previous one; the flipper wraps
         * from the last page to the first and back. Any exception is printed and the fling is
         * reported unhandled.
         */
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            try
            {
                if ((e1.getX() - e2.getX() > 120.0F) && (Math.abs(velocityX) > 200.0F))
                {
                    viewFlipper.setInAnimation(AnimationUtils.loadAnimation(CameraActivity.this, R.anim.left_in));
                    viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(CameraActivity.this, R.anim.left_out));
                    viewFlipper.showNext();

                    return true;
                }
                if ((e2.getX() - e1.getX() > 120.0F) && (Math.abs(velocityX) > 200.0F))
                {
                    viewFlipper.setInAnimation(AnimationUtils.loadAnimation(CameraActivity.this, R.anim.right_in));
                    viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(CameraActivity.this, R.anim.right_out));
                    viewFlipper.showPrevious();

                    return true;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return false;
        }
    }
    protected int itemList(int paramInt)
    {
        return 0;
    }

    private void getAds() {
        // Shows the loaded interstitial only when the shared counter is a multiple of 5, and
        // counts every call. When no ad has loaded, nothing is shown.
        if(Globle.ads%5==0){
            if (mInterstitialAd != null) {
                mInterstitialAd.show(CameraActivity.this);
            }
            Globle.ads=Globle.ads+1;
        }
        else
        {
            Globle.ads=Globle.ads+1;
        }
    }


}
