/*
 * A GLSurfaceView that hosts FloorplanRenderer and renders only on request. While the view is
 * active, a Handler loop polls needsRender every 33 ms and asks for a frame when the renderer
 * wants one. Touch events go to a scale detector and a gesture detector. In overview mode they
 * drive OverviewCameraController: a pinch zooms, one finger orbits and two fingers pan. In
 * walkthrough mode a drag moves WalkthroughCameraController. The camera mode decides which
 * controller the renderer uses and whether rotation sensors run. The render surface is capped at
 * 720 px on its shorter side, and resolutionScale maps touch coordinates onto that smaller
 * surface.
 */
package com.caldatia.floorplannerviewer.renderer;

import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;

import com.caldatia.floorplannerviewer.FPViewerFragment;
import com.caldatia.floorplannerviewer.Project;
import com.caldatia.floorplannerviewer.util.OkHttpDownloader;

public class RendererSurfaceView extends GLSurfaceView  {
    /**
     * Applies to the shorter side of the view.
     */
    private static final int MAX_RESOLUTION = 720;

    public final FloorplanRenderer mRenderer;
    public float mScaleFactor = 1.0f;
    public float mYawRotation = 0.0f;
    /**
     * With mIsZooming below, keeps pan and pinch apart. A pinch cannot begin once a two-finger
     * drag has moved far enough, and panning is ignored while a pinch runs. Both flags are cleared
     * when the last finger lifts.
     */
    private boolean mIsDragging = false;
    private boolean mIsZooming = false;
    private FPViewerFragment.CameraMode mCameraMode;
    private OverviewCameraController mOverviewController;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Ratio of surface pixels to view pixels; 1 when the view is within the cap.
     */
    private float resolutionScale = 1.0f;
    /**
     * The render loop reschedules itself only while this is true, so clearing it in onPause ends
     * the loop at its next run.
     */
    private boolean active = false;
    private WalkthroughCameraController mWalkthroughController;
    private Handler mHandler = null;
    /**
     * Posts itself again every 33 ms, about 30 checks a second, and requests a frame only when the
     * renderer reports it needs one.
     */
    private Runnable requestRenderRunnable = new Runnable() {
        @Override
        public void run() {
            if (active) {
                if (mRenderer.needsRender()) {
                    requestRender();
                }
                mHandler.postDelayed(this, 33);
            }
        }
    };

    public RendererSurfaceView(Context context, OkHttpDownloader downloader) {
        super(context);

        // Requests an OpenGL ES 2 context with 8-bit RGBA, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 8);

        mRenderer = new FloorplanRenderer(downloader);
        // setRenderer has to come before setRenderMode, because GLSurfaceView creates its GL
        // thread in setRenderer.
        setRenderer(mRenderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);

        // Both controllers must exist before setCameraMode, which uses both of them.
        mOverviewController = new OverviewCameraController();
        mWalkthroughController = new WalkthroughCameraController(context);
        setCameraMode(FPViewerFragment.CameraMode.Overview);

        mGestureDetector = new GestureDetector(context, new GestureDetectorListener());
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureListener());
    }

    public FPViewerFragment.CameraMode getCameraMode() {
        return mCameraMode;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A configuration change can rotate the display, and the walkthrough camera needs the new
        // rotation to read its sensor matrix.
        mWalkthroughController.updateDeviceRotation(getContext());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int width = getWidth(), height = getHeight();
        // Reset on every layout, so a view that no longer exceeds the cap goes back to a scale of
        // 1.
        resolutionScale = 1.0f;

        // Limit the actual resolution of the render surface to 720px.
        if (width < height) {
            if (width > MAX_RESOLUTION) {
                resolutionScale = (float)MAX_RESOLUTION / width;
                height = (int)(resolutionScale * height);
                width = MAX_RESOLUTION;
                getHolder().setFixedSize(width, height);
                return;
            }
        } else {
            if (height > MAX_RESOLUTION) {
                resolutionScale = (float)MAX_RESOLUTION / height;
                width = (int)(resolutionScale * width);
                height = MAX_RESOLUTION;
                getHolder().setFixedSize(width, height);
                return;
            }
        }

        // Within the cap, the surface size matches the view size.
        getHolder().setFixedSize(width, height);
    }

    @Override
    public void onPause() {
        super.onPause();
        mWalkthroughController.stopSensors();
        active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new Handler bound to the calling thread's looper is created on each resume; the render
        // loop runs on it.
        mHandler = new Handler();

        if (mCameraMode == FPViewerFragment.CameraMode.Walkthrough)
            mWalkthroughController.startSensors();

        active = true;
        mHandler.post(requestRenderRunnable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Both detectors see every event. The scale detector runs first, so mIsZooming is already
        // set when onScroll checks it.
        mScaleGestureDetector.onTouchEvent(e);
        mGestureDetector.onTouchEvent(e);

        // ACTION_UP fires only when the last pointer lifts, so the flags last for the whole
        // gesture.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            mIsDragging = false;
            mIsZooming = false;
        }

        return true;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Visible only when both the changed view, which may be an ancestor, and this view are
        // VISIBLE; otherwise the sensors are stopped.
        boolean isVisible = visibility == View.VISIBLE && getVisibility() == View.VISIBLE;

        if (isVisible) {
            if (mCameraMode == FPViewerFragment.CameraMode.Walkthrough)
                mWalkthroughController.startSensors();
        } else {
            mWalkthroughController.stopSensors();
        }
    }

    public void setCameraMode(FPViewerFragment.CameraMode mode) {
        mCameraMode = mode;

        // Overview mode stops the sensors, so orientation updates arrive only in walkthrough mode.
        switch (mode) {
            case Overview:
                mWalkthroughController.stopSensors();
                mRenderer.setCameraController(mOverviewController);
                break;
            case Walkthrough:
                mRenderer.setCameraController(mWalkthroughController);
                mWalkthroughController.startSensors();
                break;
        }
    }

    public void setDesign(Project.Design design) {
        mRenderer.setDesign(design);
        // Called after setDesign so that the overview framing uses the new design.
        mOverviewController.fitFloorplan(mRenderer);

        float[] center = mRenderer.getCenter();
        // The negated x and z of the centre become the walkthrough position; the y component is
        // ignored.
        mWalkthroughController.setPosition(-center[0], -center[2]);
    }

    public class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleGestureListener() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float dist = mOverviewController.getViewDistance();
            // Spreading the fingers (factor > 1) shrinks the distance. At distance 10 and factor
            // 1.1 the new distance is 10 − 10·0.1 = 9. At distance 0.5 it is 0.5 − 1·0.1 = 0.4,
            // because max(1, dist) keeps the step from shrinking to nothing when the camera is
            // close.
            mOverviewController.setViewDistance(dist - Math.max(1.0f, dist) * (detector.getScaleFactor() - 1.0f));
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning false refuses the pinch in walkthrough mode or once a pan has started.
            if (mCameraMode == FPViewerFragment.CameraMode.Walkthrough || mIsDragging)
                return false;

            mIsZooming = true;
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            mIsZooming = false;
            super.onScaleEnd(detector);
        }
    }

    public class GestureDetectorListener extends GestureDetector.SimpleOnGestureListener {
        private GestureDetectorListener() {}

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mCameraMode == FPViewerFragment.CameraMode.Overview) {
                if (e2.getPointerCount() > 1) { // two fingers, pan
                    if (mIsZooming)
                        return true;
                    DisplayMetrics metrics = getResources().getDisplayMetrics();

                    // used for setting the dragging boolean
                    if (Math.abs(distanceX) + Math.abs(distanceY) > 5 * metrics.density) {
                        mIsDragging = true;
                    }

                    // converts the amount the fingers have moved in pixels to the dimension model
                    float k = metrics.density * (0.25f + mOverviewController.getViewDistance() * 0.1f) / 640.0f;
                    mOverviewController.translateOffset(-distanceX * k, -distanceY * k);
                } else {
                    // One finger orbits: 0.1 rotation per pixel horizontally and 0.5 tilt per
                    // pixel vertically.
                    mOverviewController.setViewRotation(mOverviewController.getViewRotation() - (distanceX * 0.1f));
                    mOverviewController.setViewTilt(mOverviewController.getViewTilt() - (distanceY * 0.5f));
                }
            } else {
                // Movement per pixel dragged.
                float k = 0.5f * getResources().getDisplayMetrics().density / 640.0f;
                mWalkthroughController.movePlanar(distanceX * k, distanceY * k);
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Converts view pixels to surface pixels. At scale 0.667, a tap at (540, 960) picks at
            // (360, 640).
            mRenderer.pick(e.getX() * resolutionScale, e.getY() * resolutionScale);
            return true;
        }
    }
}
