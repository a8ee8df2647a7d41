/*
 * Shows the bitmap held in Globle.bmp full screen under an adaptive banner and lets the user
 * delete or share a saved photo. onCreate makes sure the app's private save folder exists and
 * lists its files into FilePathStrings; the delete button, after a confirmation dialog, removes
 * the entry at Globle.position from that listing and closes the screen. Sharing inserts Globle.bmp
 * into the media store and hands the resulting uri to a chooser. An interstitial is loaded at
 * start and shown through getAds when the shared Globle.ads counter is a multiple of five.
 */
package com.renlavex.flowershairstylephotoeditor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class FullImageActivity extends AppCompatActivity {
    ImageView photo;
    ImageView deletephoto,sharephoto;

    /**
     * Absolute paths of the save folder's files in listing order; null when the folder could not
     * be listed.
     */
    private String FilePathStrings[];
    File file;
    private File[] listFile;


    private InterstitialAd mInterstitialAd;
    public FrameLayout adContainerView;

    private AdView adView;


    /**
     * Computes the banner width in density-independent pixels: 1080 pixels at density 2.75 give
     * 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Needs adView to have its unit id set first, which onCreate does before calling this.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_folder_photo);

        adContainerView = findViewById(R.id.adContainerView);
        // The banner view is built in code, given its unit id and placed in the container before
        // it loads.
        adView = new AdView(this);
        adView.setAdUnitId(getApplicationContext().getResources().getString(R.string.admob_bannerid));
        adContainerView.addView(adView);
        loadBanner();

        deletephoto=findViewById(R.id.deletephoto);
        sharephoto=findViewById(R.id.sharephoto);

        InterstitialAd.load(FullImageActivity.this,
                FullImageActivity.this.getResources().getString(R.string.admob_interid), new AdRequest.Builder().build(),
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
        photo =findViewById(R.id.photo);
        // With no mounted external storage only a toast appears and file stays null.
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))

            Toast.makeText(FullImageActivity.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        else
        {
            // The save folder under the app's private external files directory; it is created when
            // missing, and a failed mkdirs only logs.
            file = new File(getApplicationContext().getExternalFilesDir("/"+getResources().getString(R.string.app_name)+"/save/").getAbsolutePath());
            if(file.exists() && file.isDirectory()){
                System.out.println("Directory exist");
            }else{
                try{
                    if(file.mkdirs()){
                        System.out.println("Directory created");
                    }else{
                        System.out.println("Directory is not created");
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        // If storage is not mounted, file stays null and nothing is listed.
        if (file != null)
            listFile = file.listFiles();
        // FilePathStrings stays null when the listing fails, so a delete then only shows the error.
        if (listFile != null)
        {
            FilePathStrings = new String[listFile.length];
            for (int i = 0; i < listFile.length; i++)
            {
                FilePathStrings[i] = listFile[i].getAbsolutePath();
            }
        }
        // The shown picture comes from the shared Globle.bmp, not from a file in the listing.
        photo.setImageBitmap(Globle.bmp);

        deletephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AlertDialog localAlertDialog = new AlertDialog.Builder(FullImageActivity.this,AlertDialog.THEME_HOLO_LIGHT).create();
                    localAlertDialog.setTitle("Delete Alert");
                    localAlertDialog.setIcon(FullImageActivity.this.getApplicationContext().getResources().getDrawable(android.R.drawable.ic_menu_delete));
                    localAlertDialog.setMessage("Do you really want to delete this Photo?");
                    // Not cancelable, so the dialog closes only through Yes or No.
                    localAlertDialog.setCancelable(false);
                    localAlertDialog.setButton("Yes", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            if (FullImageActivity.this.FilePathStrings == null) {
                                Toast.makeText(FullImageActivity.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Globle.position must index this same listing order; the screen
                            // closes whether or not the delete succeeds.
                            File photoFile = new File(FullImageActivity.this.FilePathStrings[Globle.position]);
                            photoFile.delete();
                            FullImageActivity.this.finish();
                        }
                    });
                    localAlertDialog.setButton2("No", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.cancel();
                        }
                    });
                    localAlertDialog.show();
                    return;
                } catch (Exception e) {
                    // Reached only when building or showing the dialog throws; a normal tap
                    // returns above without touching the ad counter.
                    getAds();
                }

            }
        });

        sharephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares as JPEG; the content comes from the media store entry that getImageUri
                // creates.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                Uri uri = getImageUri(FullImageActivity.this.getApplicationContext(), Globle.bmp);
                if (uri == null) {
                    // The media store refused the picture, so there is nothing to share.
                    Toast.makeText(FullImageActivity.this, "Photo could not be shared", Toast.LENGTH_SHORT).show();
                } else {
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(share, "Share image using"));
                }
                // The ad counter advances on every share tap, including one where sharing failed.
                getAds();
            }
        });

    }
    /**
     * Each call inserts a new image titled Title into the shared media store, so sharing twice
     * stores two copies.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage)
    {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
        // insertImage returns null when the media store fails, and so does this.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    protected void onRestart()
    {
        super.onRestart();

        // Reloads Globle.bmp on return, so the view shows whatever bitmap is held there now.
        photo.setImageBitmap(Globle.bmp);
    }
    /**
     * Same rule as CameraActivity's getAds over the shared Globle.ads: with the counter at 4 a
     * call only moves it to 5, and the next call shows a loaded ad and moves it to 6.
     */
    private void getAds() {
        if(Globle.ads%5==0){
            if (mInterstitialAd != null) {
                mInterstitialAd.show(FullImageActivity.this);
            }
            Globle.ads=Globle.ads+1;
        }
        else
        {
            Globle.ads=Globle.ads+1;
        }
    }

}
