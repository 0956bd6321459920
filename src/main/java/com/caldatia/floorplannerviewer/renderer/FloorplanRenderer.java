/*
 * Wraps a renderer that lives in native memory and presents it to GLSurfaceView as a Renderer. The
 * constructor allocates the native object with the downloader and keeps its address in ptr. Each
 * public method forwards to a private native method, passing that address. finalize releases the
 * native object, so the address is valid only while this object is reachable. GLSurfaceView calls
 * the three frame and surface callbacks on its GL thread, while RendererSurfaceView calls the
 * other methods from its touch, layout and lifecycle code.
 */
package com.caldatia.floorplannerviewer.renderer;

import android.opengl.GLSurfaceView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.caldatia.floorplannerviewer.Project;
import com.caldatia.floorplannerviewer.util.OkHttpDownloader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FloorplanRenderer implements GLSurfaceView.Renderer {
    /**
     * Limits int arguments and results to the five style constants; with SOURCE retention this is
     * a lint check only and has no runtime effect.
     */
    @IntDef({RENDERSTYLE_NORMAL, RENDERSTYLE_SKETCH, RENDERSTYLE_TEXTURED, RENDERSTYLE_METALLIC_ROUGHNESS, RENDERSTYLE_METALLIC_ROUGHNESS_FACTOR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RenderStyle {}
    /**
     * The numbers, not the names, are what setRenderStyle sends to native code and getRenderStyle
     * returns, so changing a value changes which style a name selects.
     */
    public static final int RENDERSTYLE_NORMAL = 4;
    public static final int RENDERSTYLE_SKETCH = 1;
    public static final int RENDERSTYLE_TEXTURED = 0;
    public static final int RENDERSTYLE_METALLIC_ROUGHNESS = 2;
    public static final int RENDERSTYLE_METALLIC_ROUGHNESS_FACTOR = 3;
    /**
     * Mirrors the last value given to setDebugPicking, so isDebugPicking answers without a native
     * call.
     */
    private boolean debugPicking = false;
    private boolean debugDepthBuffer = false;

    /**
     * Assigned once from alloc and passed as the first argument of every native call.
     */
    private final long ptr; // native address

    public FloorplanRenderer(OkHttpDownloader downloader) {
        ptr = alloc(downloader);
    }

    @Override
    public void finalize() throws Throwable {
        // Frees the native object before the superclass finalizer runs; no method may be called on
        // this object afterwards.
        delete(ptr);
        super.finalize();
    }

    /**
     * RendererSurfaceView reads indices 0 and 2 of the returned array as the design's centre.
     */
    public float[] getCenter() {
        return getCenter(ptr);
    }

    @RenderStyle
    public int getRenderStyle() {
        return getRenderStyle(ptr);
    }

    public boolean isDebugPicking() {
        return debugPicking;
    }

    /**
     * RendererSurfaceView polls this every 33 ms and calls requestRender only when it returns
     * true, because the view renders only on request.
     */
    public boolean needsRender() {
        return needsRender(ptr);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        render(ptr);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        onSurfaceChanged(ptr, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        onSurfaceCreated(ptr);
    }

    /**
     * Not part of GLSurfaceView.Renderer, so the GL thread never calls it; whoever owns the
     * surface has to.
     */
    public void onSurfaceDestroyed() {
        onSurfaceDestroyed(ptr);
    }

    /**
     * Takes coordinates in render-surface pixels; RendererSurfaceView scales touch coordinates by
     * its resolutionScale before calling.
     */
    public void pick( float x, float y) {
        pick(ptr, x, y);
    }

    /*
     * Sets the background gradient colors.
     */
    public void setBackgroundGradient(@Nullable int[] colors, boolean radial) {
        setBackgroundGradient(ptr, colors, radial);
    }

    public void setCameraController(CameraController controller) {
        setCameraController(ptr, controller);
    }

    public void setCutSection(float cutSection) {
        setCutSection(ptr, cutSection);
    }

    /**
     * The Java field is updated first, so isDebugPicking reports the requested value.
     */
    public void setDebugPicking(boolean b) {
        this.debugPicking = b;
        setDebugPicking(ptr, b);
    }

    public void setDesign(Project.Design design) {
        setDesign(ptr, design);
    }

    public void setFPSLoggingEnabled(boolean shouldFPSLoggingEnabled) {
        setFPSLoggingEnabled(ptr, shouldFPSLoggingEnabled);
    }

    public void setRenderStyle(@RenderStyle int renderStyle) {
        setRenderStyle(ptr, renderStyle);
    }

    private native long alloc(OkHttpDownloader downloader);
    private native void delete(long ptr);
    private native float[] getCenter(long ptr);
    @RenderStyle
    private native int getRenderStyle(long ptr);
    private native boolean needsRender(long ptr);
    private native void onSurfaceChanged(long ptr, int width, int height);
    private native void onSurfaceCreated(long ptr);
    private native void onSurfaceDestroyed(long ptr);
    private native void pick(long ptr, float x, float y);
    private native void render(long ptr);
    private native void setBackgroundGradient(long ptr, @Nullable int[] colors, boolean radial);
    private native void setCameraController(long ptr, CameraController controller);
    private native void setCutSection(long ptr, float cutSection);
    private native void setDebugPicking(long ptr, boolean b);
    private native void setDesign(long ptr, Project.Design design);
    private native void setFPSLoggingEnabled(long ptr, boolean shouldFPSLoggingEnabled);
    private native void setRenderStyle(long ptr, int renderStyle);
}
