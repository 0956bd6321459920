/*
 * Shows a floor-plan project either as a 2D page in a WebView or through a native 3D surface view,
 * and switches which of the two is visible. A project is downloaded as FML text, parsed into a
 * native-backed Project, and also passed to the page's JavaScript. The page reports back by
 * navigating to about: URLs, which the WebView client intercepts. Two gates order the steps: a
 * download waits until the page has finished loading, and selecting the first design waits until
 * both the Java project and the page have loaded. Display settings live in fields and are re-sent
 * to the page as one JSON theme whenever any of them changes.
 */
package com.caldatia.floorplannerviewer;

import com.caldatia.floorplannerviewer.Project.Design;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldatia.floorplannerviewer.renderer.RendererSurfaceView;
import com.caldatia.floorplannerviewer.util.OkHttpDownloader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FPViewerFragment extends Fragment
{
    /**
     * True once the page has finished loading. onCreateView resets it because a new view loads a
     * new page. There is only one pending-handler slot, so a second execOnInitialized call made
     * before the page is ready replaces the first.
     */
    private boolean             mInitialized        = false;
    private Runnable            mInitializedHandler = null;
    /**
     * mProjectLoaded2d is set when the page signals about:projectLoaded, and mProjectLoaded3d when
     * the Project has been parsed. The pending load handler runs only when both are true, and
     * loadProject clears both.
     */
    private boolean             mProjectLoaded2d;
    private boolean             mProjectLoaded3d;
    /**
     * Holds a single pending load handler. A later execOnLoaded call replaces it, and each new
     * loadProject discards it.
     */
    private Runnable            mProjectLoadedHandler = null;
    private ProjectLoadedHandler mExternalProjectLoadedHandler;

    private OnErrorListener     mErrorHandler;

    /**
     * Starts as Mode2D to match onCreateView, which hides the renderer view and leaves the WebView
     * visible.
     */
    private ViewMode            mViewMode = ViewMode.Mode2D;
    /**
     * Stored in centimeters. It is sent to the page unchanged and to the renderer in meters.
     */
    private int                 mWallsSection = 0;
    private boolean             mShowGrid = false;
    private boolean             mShowLabels = true;
    private boolean             mShowObjects = true;
    private boolean             mDimensionsAutoVisible = true;
    private boolean             mDimensionsVisible = true;
    private boolean             mUseMetric = true;

    private WebView             mWebView;
    private RendererSurfaceView mRendererView;
    private OkHttpDownloader    mDownloader;
    /**
     * Written from the download callback and read in onPageFinished. Volatile makes the latest
     * text visible even when these run on different threads.
     */
    private volatile String     mFmlSource;

    /**
     * Null until the first successful download, then replaced by each later download.
     */
    public Project              project;

    private static final String TAG = FPViewerFragment.class.getSimpleName();

    static {
        // Loads the native library once, when this class is initialised, so the native methods can
        // be bound.
        System.loadLibrary("fpviewer");
    }

    public FPViewerFragment()
    {
        super();

        // Keeps this instance, with its project, downloader and settings, across configuration
        // changes while the views are rebuilt. This is why onCreateView resets the ready flag and
        // onPageFinished re-sends the stored FML.
        setRetainInstance( true );
    }

    /**
     * Called from onPageFinished. The pending handler is taken and cleared under the lock so it
     * runs at most once, and it runs outside the lock so it can call back into synchronized code.
     */
    private void    didFinishInitialize()
    {
        if( mInitialized )
        {
            return;
        }

        Runnable initializedHandler = null;

        synchronized( this )
        {
            mInitialized = true;
            initializedHandler = mInitializedHandler;
            mInitializedHandler = null;
        }

        if( initializedHandler != null )
        {
            initializedHandler.run();
        }
    }

    /**
     * Whichever of the two load signals arrives second runs the handler. For example, if the page
     * reports first, mProjectLoaded3d is still false and nothing runs; didFinishLoad3d later sees
     * mProjectLoaded2d true and takes the handler.
     */
    private void    didFinishLoad2d()
    {
        Runnable handler = null;

        synchronized( this )
        {
            mProjectLoaded2d = true;

            if( mProjectLoaded3d )
            {
                handler = mProjectLoadedHandler;
                mProjectLoadedHandler = null;
            }
        }

        if( handler != null )
        {
            handler.run();
        }
    }

    /**
     * The mirror of didFinishLoad2d, for the Java-side project.
     */
    private void    didFinishLoad3d()
    {
        Runnable handler = null;

        synchronized( this )
        {
            mProjectLoaded3d = true;

            if( mProjectLoaded2d )
            {
                handler = mProjectLoadedHandler;
                mProjectLoadedHandler = null;
            }
        }

        if( handler != null )
        {
            handler.run();
        }
    }

    /**
     * Execute a handler once the JavaScript web view is fully loaded.
     * @param handler function to execute.
     */
    private void    execOnInitialized( Runnable handler )
    {
        // If the page is not ready yet, the handler is parked, replacing any earlier one.
        // Otherwise it runs at once on the caller's thread.
        synchronized( this )
        {
            if( mInitialized == false )
            {
                mInitializedHandler = handler;
                handler = null;
            }
        }

        if( handler != null )
        {
            handler.run();
        }
    }

    /**
     * Execute a handler after a project is loaded.
     * @param handler function to execute.
     */
    private void    execOnLoaded( Runnable handler )
    {
        // The handler is parked unless both load flags are already true, in which case it runs
        // immediately on the caller's thread.
        synchronized( this )
        {
            if( mProjectLoaded2d == false || mProjectLoaded3d == false )
            {
                mProjectLoadedHandler = handler;
                handler = null;
            }
        }

        if( handler != null )
        {
            handler.run();
        }
    }

    /**
     * @return The currently selected camera perspective.
     */
    public CameraMode   get3DCameraMode()
    {
        return mRendererView.getCameraMode();
    }

    public RenderStyle  get3DRenderStyle()
    {
        // Decodes the renderer's integer code, reversing the mapping in set3DRenderStyle. Code 0,
        // and any unknown code, maps to Textured.
        final int rendererStyle = mRendererView.mRenderer.getRenderStyle();

        switch( rendererStyle )
        {
        case 1: return  RenderStyle.Sketch;
        case 2: return  RenderStyle.MetallicRoughness;
        case 3: return  RenderStyle.MetallicRoughnessFactor;
        case 4: return  RenderStyle.Normal;
        default: return  RenderStyle.Textured;
        }
    }

    /**
     * @return Whether dimensions are shown automatically.
     */
    @Deprecated
    public boolean      getDimensionsAutoVisible()
    {
        return getEngineAutoDims();
    }

    /**
     * @return Whether dimensions are shown automatically.
     */
    public boolean      getEngineAutoDims()
    {
        return mDimensionsAutoVisible;
    }

    /**
     * @return The list of floors that make up a project.
     */
    public List<Floor>  getFloors()
    {
        // Copies the native floor array into a new list on every call. If no project is loaded,
        // the result is an empty read-only list.
        List<Floor> floorsList = new ArrayList<>();
        Project prj = project;
        if( prj!=null )
        {
            Floor[] floors = prj.getFloors();
            final int floors_len = floors.length;
            for( int it = 0; it< floors_len; it++ )
            {
                final Floor f = floors[it];
                floorsList.add(f);
            }
        }
        return Collections.unmodifiableList( floorsList );
    }

    /**
     * Calls the callback synchronously with the same list that getFloors() returns.
     */
    @Deprecated
    public void getFloors( GetFloorsHandler callback )
    {
        if( callback != null )
        {
            callback.onReceiveFloors(getFloors());
        }
    }

    public boolean      getShowDims()
    {
        return mDimensionsVisible;
    }

    public boolean      getShowGrid()
    {
        return mShowGrid;
    }

    public boolean      getShowLabels()
    {
        return mShowLabels;
    }

    public boolean      getShowObjects()
    {
        return mShowObjects;
    }

    /**
     * @return Whether measurements are displayed in metric or imperial units.
     */
    public boolean      getUseMetic()
    {
        return mUseMetric;
    }

    /**
     * @return 2D viewer or 3D viewer.
     */
    public ViewMode     getViewMode()
    {
        return mViewMode;
    }

    /**
     * @return The height at which walls are cut, in centimeters.
     */
    public int          getWallsSection()
    {
        return mWallsSection;
    }

    /**
     * Determines whether RenderStyle.Sketch is supported. For this, at least OpenGL ES 3.0 is required.
     * @return True if the device is capable of this feature.
     */
    public boolean      isRenderStyleSketchSupported()
    {
        // Needs the fragment to be attached, because it goes through getActivity().
        ActivityManager am = (ActivityManager) getActivity().getSystemService( Context.ACTIVITY_SERVICE );
        ConfigurationInfo info = am.getDeviceConfigurationInfo();

        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x30000 is 3.0 and any
        // later version compares greater.
        return  info.reqGlEsVersion >= 0x30000;
    }

    private String  hexFromColor( int color )
    {
        // Drops alpha; for example, 0xFF336699 gives "#336699".
        return String.format( "#%02x%02x%02x", Color.red( color ), Color.green( color ), Color.blue( color ) );
    }

    /**
     * Passes the FML to the page's JavaScript. Must run on the WebView's thread.
     */
    private void    sendProjectToPage( String fmlSource )
    {
        // Wrapping the FML in a JSON object turns it into an escaped JavaScript literal of the
        // form {"fml":"..."}.
        JSONObject params = new JSONObject();
        try
        {
            params.put( "fml", fmlSource );
        }
        catch( JSONException e )
        {
            // A JSONException is rethrown as an Error rather than passed to the listener.
            throw new Error( "JSONException: " + e.getMessage(), e );
        }

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
        {
            mWebView.evaluateJavascript("fpViewerAndroid.loadProject(" + params.toString() + ")", null);
        }
        else
        {
            // A javascript: URL is percent-decoded before it runs, so each % is escaped as %25 to
            // keep the payload unchanged.
            mWebView.loadUrl( "javascript:fpViewerAndroid.loadProject(" + params.toString().replace( "%", "%25" ) + ")" );
        }
    }

    /**
     * Show a design on the screen.
     * @param design we obtained from getFloors()
     */
    public void        loadDesign( Design design )
    {
        // The 3D view gets the native Design looked up by id in the current project. This is
        // skipped when no project is loaded or the id is not found, but the page is still told to
        // load the id. The design argument must not be null.
        Project prj = this.project;
        if (prj != null) {
            Project.Design d = prj.findDesign(design.getId());
            if (d != null) {
                mRendererView.setDesign(d);
            }
        }
        final int id = design.getId();
        // Posted to run on the WebView's thread.
        mWebView.post( new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl( "javascript:fpViewerAndroid.loadDesign(" + Integer.toString( id ) + ")" );
            }
        } );
    }

    /**
     * Download and load a new project into the viewer.
     */
    public void        loadProject( int id )
    {
        // Builds the project's FML URL from the numeric id on a fixed API endpoint.
        loadProject( "https://caldatia.com/api/v2/projects/" + Integer.toString( id ) + "/fml" );
    }

    /**
     * Download and load a new project into the viewer.
     */
    public void        loadProject( final String url )
    {
        // Waits until the page is ready. It then clears both load flags and any pending handler,
        // so signals from an earlier project cannot trigger the first-design step, and starts the
        // download.
        execOnInitialized( new Runnable() {
            @Override
            public void run() {
                synchronized( FPViewerFragment.this ) {
                    mProjectLoaded2d = false;
                    mProjectLoaded3d = false;
                    mProjectLoadedHandler = null;
                }

                // After onDestroy the downloader is null and the request is silently dropped.
                if( mDownloader != null )
                {
                    mDownloader.get( url, new Callback() {
                        @Override
                        public void onFailure( Call call, IOException e )
                        {
                            Log.d( TAG, "Download failed" );
                            reportError( ErrorType.ProjectDownload, e );
                        }

                        @Override
                        public void onResponse( Call call, Response response ) throws IOException
                        {
                            // A response that is not successful is closed and reported as a
                            // download error with a null exception.
                            if( response.isSuccessful() == false )
                            {
                                response.close();
                                onFailure( call, null );
                            }
                            else
                            {
                                Log.d( TAG, "Download complete" );
                                
                                // load first design once loaded
                                execOnLoaded( new Runnable() {
                                    @Override
                                    public void run() {

                                        // Selects the first design of the first floor. Nothing
                                        // happens if there are no floors or the first floor has no
                                        // designs.
                                        List<Floor> floors = getFloors();
                                        if (floors != null && !floors.isEmpty()) {
                                            Floor firstFloor = floors.get(0);
                                            List<Design> designs = firstFloor.getDesigns();
                                            if (designs != null && !designs.isEmpty()) {
                                                final Design firstDesign = designs.get(0);
                                                FPViewerFragment.this.loadDesign(firstDesign);
                                            }
                                        }
                                    }
                                });

                                // create the FML project
                                final String fmlSource = response.body().string();
                                // Kept so that a page rebuilt after a view recreation can be
                                // handed the same project in onPageFinished.
                                mFmlSource = fmlSource;
                                // Native parsing of the FML. The previous Project is no longer
                                // referenced from here.
                                FPViewerFragment.this.project = new Project( fmlSource );
                                // Notify callback here so that calling getFloors works 
                                if( mExternalProjectLoadedHandler != null )
                                {
                                    // Runs on the download callback's thread, after project is
                                    // assigned so getFloors works, but before the page receives
                                    // the FML.
                                    mExternalProjectLoadedHandler.onProjectLoaded( FPViewerFragment.this );
                                }
                                // The Java-side project counts as the 3D half of the load.
                                didFinishLoad3d();
                                // The page's JavaScript has to be called on the WebView's thread.
                                mWebView.post( new Runnable() {
                                    @Override
                                    public void run() {
                                        // Pass to JavaScript
                                        sendProjectToPage( fmlSource );
                                    }
                                } );
                            }
                        }
                    } );
                }
            }
        } );
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // Created once per retained instance and shared with the 3D renderer view built in
        // onCreateView.
        mDownloader = new OkHttpDownloader( getContext() );
    }

    private void    reportError( ErrorType type, @Nullable Exception e )
    {
        // Copied to a local so one value is used for both the check and the call. If no listener
        // is set, this does nothing.
        OnErrorListener handler = mErrorHandler;
        if( handler != null )
        {
            handler.onError( this, type, e );
        }
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        // Stacks the WebView and the renderer view; setViewMode keeps only one of them visible.
        FrameLayout  rootView = new FrameLayout( getContext() );

        // A recreated view loads a new page, which must signal readiness again.
        synchronized( this )
        {
            mInitialized = false;
        }

        // 2D renderer (WebView)
        mWebView = new WebView( getContext() );
        mWebView.getSettings().setJavaScriptEnabled( true );
        mWebView.setWebViewClient( new WebViewClient() {
            @Override
            public void onPageFinished( WebView view, String url )
            {
                super.onPageFinished( view, url );

                // Sends the current theme first, so settings changed before the page existed still
                // take effect.
                updateThemeSettings();

                // Hands a project loaded before the view was recreated to the new page.
                String fmlSource = mFmlSource;
                if( fmlSource != null )
                {
                    sendProjectToPage( fmlSource );
                }

                // Marked ready only after the theme and any stored project have been sent. Marking
                // ready also runs a pending loadProject.
                didFinishInitialize();
            }

            @Override
            public boolean shouldOverrideUrlLoading( WebView view, String url )
            {
                // The page signals events by navigating to about: URLs. Returning true for every
                // URL keeps the WebView from navigating away from the bundled page.
                switch( url )
                {
                    case "about:projectLoadFailed":
                        reportError( ErrorType.ProjectLoading, null );
                        break;

                    case "about:projectLoaded":
                        // The page has loaded the project, which completes the 2D half.
                        didFinishLoad2d();
                        break;

                    case "about:render2dReady":
                        // The external listener learns that the 2D view is ready to show.
                        if (mExternalProjectLoadedHandler != null) {
                            mExternalProjectLoadedHandler.onViewPrepared(FPViewerFragment.this, ViewMode.Mode2D);
                        }
                }
                return true;
            }
        } );
        mWebView.setWebChromeClient( new WebChromeClient() );
        rootView.addView( mWebView );
        // Loads the viewer page bundled in the app's assets.
        mWebView.loadUrl( "file:///android_asset/com.caldatia.floorplannerviewer/main.htm" );

        // 3D renderer
        mRendererView = new RendererSurfaceView( getContext(), mDownloader );
        rootView.addView( mRendererView );
        // Hidden at first to match the initial Mode2D.
        mRendererView.setVisibility( View.GONE );   // viewer defaults to 2D

        return  rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Once this is null, later loadProject calls do nothing.
        mDownloader.destroy();
        mDownloader = null;
    }

    @Override
    public void onPause()
    {
        super.onPause();

        mRendererView.onPause();
        // Besides pausing the view, tells the renderer that its surface has been destroyed.
        mRendererView.mRenderer.onSurfaceDestroyed();
        mWebView.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        mRendererView.onResume();
        mWebView.onResume();
    }

    public void        set3DCameraMode( CameraMode mode )
    {
        mRendererView.setCameraMode( mode );
    }

    /**
     * Set a background gradient for the 3D view.
     * @param colors gradient colors.
     */
    public void        setBackgroundGradient3D( int[] colors )
    {
        // Does nothing before the renderer view exists. The colors are passed with a false flag.
        if( mRendererView != null )
        {
            mRendererView.mRenderer.setBackgroundGradient( colors, false );
        }
    }

    public void        set3DRenderStyle( RenderStyle style )
    {
        // Writes codes 0 to 4 in RenderStyle's declaration order; get3DRenderStyle reads them
        // back.
        switch( style )
        {
            case Textured:
                mRendererView.mRenderer.setRenderStyle( 0 );
                break;
            case Sketch:
                mRendererView.mRenderer.setRenderStyle( 1 );
                break;
            case MetallicRoughness:
                mRendererView.mRenderer.setRenderStyle( 2 );
                break;
            case MetallicRoughnessFactor:
                mRendererView.mRenderer.setRenderStyle( 3 );
                break;
            case Normal:
                mRendererView.mRenderer.setRenderStyle( 4 );
                break;
        }
    }

    /**
     * Enable automatic display of dimensions.
     * @param enable Enabled if true.
     */
    @Deprecated
    public void        setDimensionsAutoVisible( boolean enable )
    {
        setEngineAutoDims(enable);
    }


    public void        setEngineAutoDims( boolean enable )
    {
        // Like the other display setters, stores the value and then resends the whole theme, which
        // needs mWebView to exist.
        mDimensionsAutoVisible = enable;
        updateThemeSettings();
    }

    public void        setOnErrorListener( OnErrorListener handler )
    {
        mErrorHandler = handler;
    }

    public void        setOnProjectLoadedListener( ProjectLoadedHandler handler )
    {
        mExternalProjectLoadedHandler = handler;
    }

    public void        setShowDims( boolean show )
    {
        mDimensionsVisible = show;
        updateThemeSettings();
    }

    public void        setShowGrid( boolean show )
    {
        mShowGrid = show;
        updateThemeSettings();
    }

    public void        setShowLabels( boolean show )
    {
        mShowLabels = show;
        updateThemeSettings();
    }

    public void        setShowObjects( boolean show )
    {
        mShowObjects = show;
        updateThemeSettings();
    }

    /**
     * Show measurements in metric or imperial units.
     * @param metric Whether units are metric.
     */
    public void        setUseMetric( boolean metric )
    {
        mUseMetric = metric;
        updateThemeSettings();
    }

    public void        setViewMode( ViewMode viewMode )
    {
        // Does nothing when the mode is unchanged. Otherwise it swaps which view is visible and
        // tells the listener the new mode is ready.
        if( viewMode != mViewMode )
        {
            mViewMode = viewMode;

            switch( mViewMode )
            {
            case Mode2D:
                mRendererView.setVisibility( View.GONE );
                mWebView.setVisibility( View.VISIBLE );
                if (mExternalProjectLoadedHandler != null) {
                    mExternalProjectLoadedHandler.onViewPrepared(this, ViewMode.Mode2D);
                }
                break;

            case Mode3D:
                mRendererView.setVisibility( View.VISIBLE );
                mWebView.setVisibility( View.GONE );
                if (mExternalProjectLoadedHandler != null) {
                    mExternalProjectLoadedHandler.onViewPrepared(this, ViewMode.Mode3D);
                }
            }
        }
    }

    /**
     * Set the height at which walls are cut.
     * @param section Height of wall cut in centimeters.
     */
    public void        setWallsSection( int section )
    {
        mWallsSection = section;

        // For example, 250 cm becomes 2.5f meters for the renderer, while the page receives 250.
        mRendererView.mRenderer.setCutSection( section / 100.0f );  // section in meters

        updateThemeSettings();
    }

    private void    updateThemeSettings()
    {
        try
        {
            // Rebuilt in full on each call and assigned to the page's global theme variable, with
            // rotate3d always false. If the page is not loaded yet, onPageFinished sends the theme
            // again.
            JSONObject theme = new JSONObject()
                    .put( "ui", new JSONObject()
                            .put( "rotate3d", false ) )
                    .put( "engine", new JSONObject()
                            .put( "wallSectionHeight", mWallsSection )
                            .put( "engineAutoDims", mDimensionsAutoVisible )
                            .put( "showDims", mDimensionsVisible )
                            .put( "showGrid", mShowGrid )
                            .put( "showLabels", mShowLabels )
                            .put( "showObjects", mShowObjects )
                            .put( "useMetric", mUseMetric ) );

            mWebView.loadUrl( "javascript:theme = " + theme.toString() + ";" );
        }
        catch( JSONException e )
        {
            throw new Error( "JSONException: " + e.getMessage(), e );
        }
    }


    /**
     * Perspectives accepted by the 3D renderer view.
     */
    public enum CameraMode
    {
        Overview,

        Walkthrough,
    }

    /**
     * Declaration order matches the integer codes 0 to 4 used by set3DRenderStyle.
     */
    public enum RenderStyle
    {
        Textured,

        Sketch,

        MetallicRoughness,

        MetallicRoughnessFactor,

        Normal,
    }

    public enum ErrorType
    {
        /**
         * Project loading was unsuccessful.
         */
        ProjectLoading,

        GetFloors,
        /**
         * Raised for network failures and for responses that are not successful.
         */
        ProjectDownload,
    }

    public enum ViewMode
    {
        /**
         * 2D viewer mode.
         */
        Mode2D,

        /**
         * 3D viewer mode.
         */
        Mode3D,
    }

    public interface OnErrorListener
    {
        /**
         * e is null when the failure carries no exception, such as an unsuccessful HTTP response
         * or the page's about:projectLoadFailed.
         */
        void    onError( FPViewerFragment fragment, ErrorType type, @Nullable Exception e );
    }

    public interface ProjectLoadedHandler
    {
        /**
         * Called when a project has been loaded.
         * @param fragment The viewer fragment.
         */
        void onProjectLoaded( FPViewerFragment fragment );

        /**
         * Called when a view mode has been prepared.
         * @param fragment The viewer fragment.
         * @param mode Current (new) mode of rendering.
         */
        void onViewPrepared( FPViewerFragment fragment, ViewMode mode );
    }

    public interface GetFloorsHandler
    {
        /**
         * Receives the list produced by the deprecated getFloors(GetFloorsHandler).
         */
        void    onReceiveFloors(List<Floor> floors);
    }
}
