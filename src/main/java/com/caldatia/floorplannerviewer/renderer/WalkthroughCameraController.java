/*
 * Holds the first-person camera as a native object. Orientation comes from the rotation-vector
 * sensor and is turned into a 4x4 matrix for native code. The display rotation, in degrees, is
 * also passed to native code so that it can interpret that matrix. Position is set directly, and
 * drag gestures move it by planar deltas. startSensors and stopSensors register and remove the
 * sensor listener; RendererSurfaceView calls them on mode changes, pause, resume and visibility
 * changes.
 */
package com.caldatia.floorplannerviewer.renderer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

public class WalkthroughCameraController implements CameraController, SensorEventListener {
    private final long ptr;
    private float[] orientation;
    private Sensor sensor;
    private SensorManager sensorManager;

    public WalkthroughCameraController(Context context) {
        ptr = alloc();
        // 16 floats, so getRotationMatrixFromVector fills a 4x4 matrix; the same array is reused
        // for every event.
        orientation = new float[16];
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        updateDeviceRotation(context);
    }

    @Override
    public void finalize() throws Throwable {
        delete(ptr);
        super.finalize();
    }

    public void movePlanar(float dx, float dy) {
        movePlanar(ptr, dx, dy);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Any exception from the conversion or the native call is printed rather than thrown, so a
        // bad event loses only its own update.
        try {
            SensorManager.getRotationMatrixFromVector(orientation, event.values);
            setOrientationMatrix(ptr, orientation);
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    public void setPosition(float dx, float dy) {
        setPosition(ptr, dx, dy);
    }

    public void startSensors() {
        // 10000 µs requests samples about every 10 ms.
        sensorManager.registerListener(this, sensor, 10000);
    }

    public void stopSensors() {
        sensorManager.unregisterListener(this);
    }

    public void updateDeviceRotation(Context context) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();

        // Maps Surface rotation constants to degrees; an unknown value falls through the default
        // label into ROTATION_0 and becomes 0.
        switch (rotation) {
            default:
            case Surface.ROTATION_0: rotation = 0; break;
            case Surface.ROTATION_90: rotation = 90; break;
            case Surface.ROTATION_180: rotation = 180; break;
            case Surface.ROTATION_270: rotation = 270; break;
        }

        setDeviceRotation(ptr, rotation);
    }

    private native long alloc();
    private native void delete(long ptr);
    private native void movePlanar(long ptr, float dx, float dy);
    private native void setDeviceRotation(long ptr, int rot);
    private native void setOrientationMatrix(long ptr, float[] orientation);
    private native void setPosition(long ptr, float dx, float dy);
}
