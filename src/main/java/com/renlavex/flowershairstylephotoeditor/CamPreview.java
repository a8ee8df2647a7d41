package com.renlavex.flowershairstylephotoeditor;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The live camera preview. The camera is opened when the view is built and released in stop().
 */
public class CamPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Static, so other screens can reach the open camera. It is null from stop() until a new view
     * opens the camera again.
     */
    public static Camera mCamera;
    private final Camera.Size mPreviewSize;

    public enum LayoutMode { FitToParent }

    public CamPreview(Context context, int cameraId, LayoutMode mode) {
        super(context);
        // Camera.open throws while another client holds the camera, so the previous view must be
        // stopped before a new one is built.
        mCamera = Camera.open(cameraId);
        mPreviewSize = mCamera.getParameters().getPreviewSize();
        getHolder().addCallback(this);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mCamera.stopPreview();
        // The sensor is landscape and the screen portrait, as the JPEG turn in CameraActivity.
        mCamera.setDisplayOrientation(90);
        mCamera.startPreview();
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Fits the turned preview into the parent and keeps its aspect: the preview's height is
     * the width on screen.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: a 640x480 preview in a 1080x1920 parent gives min(1080/480, 1920/640) =
        // min(2.25, 3) = 2.25, so the view measures 1080x1440.
        float scale = Math.min((float) width / mPreviewSize.height, (float) height / mPreviewSize.width);
        setMeasuredDimension((int) (mPreviewSize.height * scale), (int) (mPreviewSize.width * scale));
    }

    public void stop() {
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }
}
