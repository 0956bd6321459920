package com.caldatia.floorplannerviewer.util;

import android.content.Context;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Fetches the viewer's files over HTTP with OkHttp. Callbacks run on OkHttp's own threads; destroy
 * cancels every call still running or queued.
 */
public class OkHttpDownloader
{
    private final OkHttpClient  mClient;

    public OkHttpDownloader( Context context )
    {
        mClient = new OkHttpClient();
    }

    public void     get( String url, Callback callback )
    {
        mClient.newCall( new Request.Builder().url( url ).build() ).enqueue( callback );
    }

    public void     destroy()
    {
        mClient.dispatcher().cancelAll();
    }
}
