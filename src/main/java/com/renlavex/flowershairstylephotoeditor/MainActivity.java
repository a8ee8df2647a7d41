/*
 * Copies each bundled asset under suit into the app's external suit folder, skipping names already
 * there. It then goes on to CameraActivity once the camera permission is held, asking for it first
 * if needed. When the camera screen is started this screen finishes, so it does not stay behind
 * it; a denied request finishes it without opening the camera.
 */
package com.renlavex.flowershairstylephotoeditor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The start: copies the bundled suits into the private suit folder that the camera screen lists,
 * asks for the camera, then opens the camera screen.
 */
public class MainActivity extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        File suitFolder = getExternalFilesDir("/"+getResources().getString(R.string.app_name)+"/suit/");
        try {
            for (String name : getAssets().list("suit")) {
                File file = new File(suitFolder, name);
                // Files.copy throws if the target exists, so this check keeps a second launch from
                // ending the loop in the catch.
                if (!file.exists()) {
                    try (InputStream in = getAssets().open("suit/" + name)) {
                        Files.copy(in, file.toPath());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            finish();
        }
    }

    private void startCamera() {
        startActivity(new Intent(this, CameraActivity.class));
        finish();
    }
}
