/*
 * Tracks network connectivity and tells registered listeners about changes. The constructor
 * registers a broadcast receiver for CONNECTIVITY_ACTION, and each broadcast calls
 * updateAllListeners. That method compares the current state with lastConnected and notifies every
 * listener only when the state differs or is unknown. A newly registered listener is told the last
 * known state at once when one is known, and removing the last listener unregisters the receiver.
 */
package com.dalnoren.two.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class Connectivity
{

    private final ConnectivityManager mConnectivityManager;
    private final Context mContext;
    private final ArrayList<ConnectionListener> mListeners;
    /**
     * Null means unknown. The constructor sets false only when offline, so an online start leaves
     * this null.
     */
    private Boolean lastConnected = null;

    private Connectivity(Context context)
    {
        mContext = context;
        mListeners = new ArrayList<>();
        mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!isConnected())
        {
            lastConnected = false;
        }
        context.registerReceiver(mReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static Connectivity init(Context context)
    {
        return new Connectivity(context);
    }

    /**
     * When lastConnected is null, this only records the current state and notifies nothing, so the
     * first registration after an online start calls neither method.
     */
    private void updateListener(ConnectionListener listener)
    {
        if (lastConnected == null)
        {
            lastConnected = isConnected();
        }
        else if (lastConnected)
        {
            listener.connected();
        }
        else
        {
            listener.disconnected();
        }
    }

    public boolean isConnected()
    {
        NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected; no active network gives false.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void register(ConnectionListener listener)
    {
        if (listener != null)
        {
            mListeners.add(listener);
            updateListener(listener);
        }
    }

    public void unregister(ConnectionListener listener)
    {
        if (listener != null)
        {
            mListeners.remove(listener);
        }
        // Runs even when listener is null. The receiver may already be unregistered, which throws
        // IllegalArgumentException, and that exception is ignored.
        if (mListeners.isEmpty())
        {
            try
            {
                mContext.unregisterReceiver(mReceiver);
            }
            catch (IllegalArgumentException ignored)
            {
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so this receiver already exists when the
     * constructor registers it.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            updateAllListeners();
        }
    };

    public void updateAllListeners()
    {
        boolean connected = isConnected();
        // lastConnected is set before the loop, so updateListener sees a non-null value and calls
        // connected or disconnected on each listener.
        if (lastConnected == null || lastConnected != connected)
        {
            lastConnected = connected;
            for (ConnectionListener listener : mListeners)
            {
                updateListener(listener);
            }
        }
    }

    public interface ConnectionListener
    {
        void connected();

        void disconnected();
    }
}
