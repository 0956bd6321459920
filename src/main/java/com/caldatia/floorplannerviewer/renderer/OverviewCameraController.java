/*
 * Holds the overview camera as a native object and exposes its distance, horizontal and vertical
 * offsets, rotation and tilt through getters and setters. Each of them forwards to native code
 * through the address in ptr. RendererSurfaceView calls fitFloorplan after it sets a design, which
 * frames the view around the loaded plan. Its gesture handlers then change the camera with
 * get-then-set pairs or with translateOffset.
 */
package com.caldatia.floorplannerviewer.renderer;

public class OverviewCameraController implements CameraController {
    private final long ptr;

    public OverviewCameraController() {
        ptr = alloc();
    }

    @Override
    public void finalize() throws Throwable {
        delete(ptr);
        super.finalize();
    }

    /**
     * Takes the renderer so the native side can frame its current design; call it after
     * renderer.setDesign, otherwise the old design is framed.
     */
    public void fitFloorplan(FloorplanRenderer renderer) {
        fitFloorplan(ptr, renderer);
    }

    public float getViewDistance() {
        return getViewDistance(ptr);
    }

    public float getViewOffsetX() {
        return getViewOffsetX(ptr);
    }

    public float getViewOffsetY() {
        return getViewOffsetY(ptr);
    }

    public float getViewRotation() {
        return getViewRotation(ptr);
    }

    public float getViewTilt() {
        return getViewTilt(ptr);
    }

    public void setViewDistance(float v) {
        setViewDistance(ptr, v);
    }

    public void setViewOffsetX(float v) {
        setViewOffsetX(ptr, v);
    }

    public void setViewOffsetY(float v) {
        setViewOffsetY(ptr, v);
    }

    public void setViewRotation(float v) {
        setViewRotation(ptr, v);
    }

    public void setViewTilt(float v) {
        setViewTilt(ptr, v);
    }

    /**
     * Takes deltas rather than absolute offsets; RendererSurfaceView converts finger movement from
     * pixels into these units before calling.
     */
    public void translateOffset(float x, float y) {
        translateOffset(ptr, x, y);
    }

    private native long alloc();
    private native void delete(long ptr);
    private native void fitFloorplan(long ptr, FloorplanRenderer renderer);
    private native float getViewDistance(long ptr);
    private native float getViewOffsetX(long ptr);
    private native float getViewOffsetY(long ptr);
    private native float getViewRotation(long ptr);
    private native float getViewTilt(long ptr);
    private native void setViewDistance(long ptr, float v);
    private native void setViewOffsetX(long ptr, float v);
    private native float setViewOffsetY(long ptr, float v);
    private native void setViewRotation(long ptr, float v);
    private native void setViewTilt(long ptr, float v);
    private native void translateOffset(long ptr, float x, float y);
}
