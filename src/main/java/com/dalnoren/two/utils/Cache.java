/*
 * Stores app state as JSON strings or primitives in private SharedPreferences files through static
 * methods, with Gson converting objects. Search parameters and the filter definition load lazily
 * into volatile fields under a lock on Cache.class. Their store methods write the preferences and
 * then replace the in-memory copy, so later reads skip parsing. Saved form fields keep a volatile
 * fallback that each read refreshes from preferences. Environment, user profile, viewed houses,
 * toggle position and communication messages are read from preferences on every call, with
 * defaults where a value is missing or cannot be parsed.
 */
package com.dalnoren.two.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.analytics.DmpHelper;
import com.dalnoren.two.features.communicate.ComMsgModel;
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters;
import com.dalnoren.two.features.toolbar.ListMapToggleManager;
import com.dalnoren.two.model.ViewedMarker;
import com.dalnoren.two.model.cache.Environment;
import com.dalnoren.two.model.cache.SavedFormField;
import com.dalnoren.two.model.cache.UserProfile;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Cache
{
    private static final String TAG = "Cache";

    public static final String KEY_HASHEDEMAIL = "hashedemail";
    /**
     * Key in the USER_PREF file returned by getHashedEmailPref, under which
     * hashAndStoreContactEmail writes.
     */
    public static final String KEY_CONTACT_HASHEDEMAIL = "contact_hashedemail";
    /**
     * Used both as the preferences file name and as the key of the profile JSON inside it; the
     * hashed email keys share this same file.
     */
    private static final String USER_PREF = "_user_pref";

    /**
     * Like the four names further down, this one serves both as the file name and as the key of
     * the single JSON value stored in that file.
     */
    private static final String VIEWED_HOUSE = "_viewed_houses";
    /**
     * Key of the stored toggle position inside the TOGGLE_STATE_PREF file.
     */
    private static final String TOGGLE_STATE = "toggle_state";
    private static final String TOGGLE_STATE_PREF = "toggle_state_pref";

    private static final String ENVIRONMENT_PREF = "_environment_pref";
    private static final String SEARCH_FILTER_PREF = "_search_filter_pref";
    private static final String SAVED_FORM_FIELD = "_saved_form_field";
    private static final String ZOEK_OPDRACHT = "searchParameters";

    /**
     * This file holds the messages JSON under KEY_MESSAGES and one boolean per shown message id,
     * keyed by the id itself, so an id equal to KEY_MESSAGES would share that key.
     */
    private static final String COMMUNICATE_MESSAGES      = "communicate_messages";
    private static final String KEY_MESSAGES              = "key_messages";
    /**
     * Lazily loaded copies; volatile so that a value assigned under the lock is visible to threads
     * reading outside it in the double-checked getters. Null means either not loaded yet or
     * nothing stored.
     */
    private static volatile SearchParameters searchParameters = null;
    private static volatile FilterDefinition filterDefinition = null;

    /**
     * Starts as an empty SavedFormField and is returned whenever preferences hold nothing usable,
     * so getSavedFormField never returns null.
     */
    private static volatile SavedFormField savedFormField = new SavedFormField();

    private Cache()
    {
    }

    // Returns the stored communication messages
    @NonNull
    public static List<ComMsgModel> getCommMessages(@NonNull final Context context)
    {
        // Mode 0 is Context.MODE_PRIVATE, as in every preferences call here.
        SharedPreferences pref = context.getSharedPreferences(COMMUNICATE_MESSAGES, 0);

        // A missing value, a parse failure or a null parse result all lead to the empty list at
        // the end.
        String jsonMessages = pref.getString(KEY_MESSAGES, "");
        try
        {
            Gson gson = new GsonBuilder().create();
            ComMsgModel[] models = gson.fromJson(jsonMessages, ComMsgModel[].class);
            if (models != null)
            {
                // Fixed-size list backed by the parsed array, so add or remove throw
                // UnsupportedOperationException; the fallback below is immutable.
                return Arrays.asList(models);
            }

        }
        catch (Exception ex)
        {
            Log.e(TAG, "ex", ex);
        }

        return Collections.emptyList();
    }

    /**
     * A missing value, a logged Gson failure or a null parse all fall back to
     * Environment.PRODUCTION, so the result is never null.
     */
    public static Environment getEnvironment(@NonNull Context context)
    {
        Environment environment = null;

        try
        {
            SharedPreferences pref = context.getSharedPreferences(ENVIRONMENT_PREF, 0);
            String json = pref.getString(ENVIRONMENT_PREF, null);
            if (json != null)
            {
                environment = (new Gson()).fromJson(json, Environment.class);
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "getEnvironment: ", ex);
        }

        if (environment == null)
        {
            environment = Environment.PRODUCTION;
        }

        return environment;
    }

    @Nullable
    public static FilterDefinition getFilterDefinition(@NonNull final Context context)
    {
        try
        {
            // Double-checked locking: the outer check skips the lock once a value is loaded, and
            // the inner check stops a thread that waited on the lock from reading preferences
            // again. With nothing stored, Gson returns null for the null string, so the field
            // stays null and the next call reads preferences again.
            if (filterDefinition == null)
            {
                synchronized (Cache.class)
                {
                    if (filterDefinition == null)
                    {
                        SharedPreferences pref = context.getSharedPreferences(SEARCH_FILTER_PREF, 0);
                        String filterDefinitionJson = pref.getString(SEARCH_FILTER_PREF, null);
                        filterDefinition = (new Gson()).fromJson(filterDefinitionJson, FilterDefinition.class);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "getFilterDefinition: ", ex);
        }

        return filterDefinition;
    }

    /**
     * Returns the same USER_PREF file that holds the user profile JSON; hashed email entries such
     * as KEY_CONTACT_HASHEDEMAIL are added to it.
     */
    public static SharedPreferences getHashedEmailPref(@NonNull final Context context)
    {
        return context.getSharedPreferences(USER_PREF, 0);
    }

    public static ListMapToggleManager.Toggle getHomeToggleState(@NonNull final Context context)
    {
        SharedPreferences pref = context.getSharedPreferences(TOGGLE_STATE_PREF, 0);
        // The stored int is used as an index into Toggle.values(), so it must be an ordinal
        // written by storeToggleState. The default 0 picks the first constant, and an index
        // outside the array throws ArrayIndexOutOfBoundsException.
        int toggleStatePosition = pref.getInt(TOGGLE_STATE, 0);
        return ListMapToggleManager.Toggle.values()[toggleStatePosition];
    }

    @NonNull
    public static SavedFormField getSavedFormField(@NonNull final Context context)
    {
        // Unlike the lazy fields, this value is re-read from preferences on every call. A parsed
        // value replaces the in-memory one; missing JSON or a logged failure returns the last
        // stored value or the initial empty instance.
        try
        {
            SharedPreferences pref = context.getSharedPreferences(SAVED_FORM_FIELD, 0);
            String savedFormFieldJson = pref.getString(SAVED_FORM_FIELD, null);
            final SavedFormField newSavedFormField = (new Gson()).fromJson(savedFormFieldJson, SavedFormField.class);
            if (newSavedFormField != null)
            {
                savedFormField = newSavedFormField;
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, ex.getLocalizedMessage());
        }

        return savedFormField;
    }

    @Nullable
    public static SearchParameters getSearchParameters(@NonNull final Context context)
    {
        // Same double-checked load as getFilterDefinition but with no try, so a Gson parse error
        // reaches the caller; null is returned while nothing is stored.
        if (searchParameters == null)
        {
            synchronized (Cache.class)
            {
                if (searchParameters == null)
                {
                    SharedPreferences pref = context.getSharedPreferences(ZOEK_OPDRACHT, 0);
                    String jsonObject = pref.getString(ZOEK_OPDRACHT, null);
                    searchParameters = (new Gson()).fromJson(jsonObject, SearchParameters.class);
                }
            }
        }
        return searchParameters;
    }

    @NotNull
    public static UserProfile getUserProfile(@NonNull Context context)
    {
        // This default is returned when no profile is stored or when parsing throws.
        UserProfile userProfile = new UserProfile();

        try
        {
            SharedPreferences pref = context.getSharedPreferences(USER_PREF, 0);
            String json = pref.getString(USER_PREF, null);
            if (json == null)
            {
                // On the first call with no profile, the fresh default is persisted, so later
                // calls parse back a profile with the same values.
                storeUserProfile(context, userProfile);
            }
            else
            {
                // If parsing throws, the catch below leaves the unsaved default in place.
                userProfile = (new Gson()).fromJson(json, UserProfile.class);
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "getUserProfile: ", ex);
        }

        return userProfile;
    }

    public static ViewedMarker getViewedHouses(@NonNull Context context)
    {
        ViewedMarker viewedMarker = null;

        try
        {
            SharedPreferences pref = context.getSharedPreferences(VIEWED_HOUSE, 0);
            String json = pref.getString(VIEWED_HOUSE, null);
            if (json != null)
            {
                viewedMarker = (new Gson()).fromJson(json, ViewedMarker.class);
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "getViewedHouses: ", ex);
        }

        // A missing value or a logged failure yields a new ViewedMarker whose viewedMarkerHashMap
        // is an empty HashMap; a parsed object keeps whatever map the JSON gave.
        if (viewedMarker == null)
        {
            viewedMarker = new ViewedMarker();
            viewedMarker.viewedMarkerHashMap = new HashMap<>();
        }

        return viewedMarker;
    }

    public static void hashAndStoreContactEmail(@NonNull final Context context, final String email)
    {
        SharedPreferences prefs = getHashedEmailPref(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Stores only the value returned by DmpHelper.getShortSaltedHashedEmail, not the email
        // itself. apply() writes to disk asynchronously, while the in-memory preferences update at
        // once.
        editor.putString(KEY_CONTACT_HASHEDEMAIL, DmpHelper.getShortSaltedHashedEmail(email));
        editor.apply();
    }

    //region Comm Methods
    public static void setMessageIdWasShown(@NonNull Context context, String id)
    {
        SharedPreferences pref = context.getSharedPreferences(COMMUNICATE_MESSAGES, 0);

        SharedPreferences.Editor editor = pref.edit();
        // The message id itself is the key; wasMessageIdShown reads it back with a default of
        // false.
        editor.putBoolean(id, true);
        editor.apply();

    }
    //endregion

    public static void storeCommMessages(@NonNull Context context, @NonNull ComMsgModel[] messages)
    {
        SharedPreferences pref = context.getSharedPreferences(COMMUNICATE_MESSAGES, 0);

        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new GsonBuilder().create();
        // Replaces the whole stored list, which getCommMessages reads back as ComMsgModel[]. Shown
        // flags under other keys in the same file remain.
        String json = gson.toJson(messages);
        editor.putString(KEY_MESSAGES, json);
        editor.apply();

    }

    public static void storeEnvironment(@NonNull Context context, Environment environment)
    {
        try
        {
            Gson gson = new Gson();
            // No in-memory copy is kept; getEnvironment parses this JSON on every call.
            String json = gson.toJson(environment);
            if (json != null)
            {
                SharedPreferences preferences = context.getSharedPreferences(ENVIRONMENT_PREF, 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(ENVIRONMENT_PREF, json);
                editor.apply();
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "storeEnvironment: ", ex);
        }
    }

    public static void storeFilterDefinition(@NonNull final Context context, @NonNull final FilterDefinition filterDefinition)
    {
        try
        {
            Gson gson = new Gson();
            String json = gson.toJson(filterDefinition);
            if (json != null)
            {
                SharedPreferences preferences = context.getSharedPreferences(SEARCH_FILTER_PREF, 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(SEARCH_FILTER_PREF, json);
                editor.apply();

                // Runs after the preferences write so that getFilterDefinition returns this
                // instance without parsing. If serialization throws, this step is skipped and the
                // old in-memory value stays.
                updateFilterDefinitionInMem(filterDefinition);
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "storeFilterDefinition: ", ex);
        }
    }

    public static void storeSavedFormField(@NonNull final Context context, @NonNull final SavedFormField savedFormField)
    {
        SharedPreferences pref = context.getSharedPreferences(SAVED_FORM_FIELD, 0);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String jsonSavedFormField = gson.toJson(savedFormField);
        editor.putString(SAVED_FORM_FIELD, jsonSavedFormField);
        editor.apply();

        // Keeps the in-memory fallback equal to the stored value. There is no try here, so a Gson
        // error reaches the caller.
        updateSavedFormFieldInMem(savedFormField);
    }

    public static void storeSearchParameters(@NonNull final Context context, @NonNull final SearchParameters searchParams)
    {
        SharedPreferences pref = context.getSharedPreferences(ZOEK_OPDRACHT, 0);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String jsonObject = gson.toJson(searchParams);
        editor.putString(ZOEK_OPDRACHT, jsonObject);
        editor.apply();

        // Replaces the lazy field so getSearchParameters returns this same object on its next
        // call, even if a value was already loaded.
        updateSearchParamsInMem(searchParams);

    }

    /**
     * Expects a Toggle ordinal, because getHomeToggleState indexes Toggle.values() with it.
     */
    public static void storeToggleState(int toggleState, @NonNull final Context context)
    {
        SharedPreferences pref = context.getSharedPreferences(TOGGLE_STATE_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(TOGGLE_STATE, toggleState);
        editor.apply();
    }

    /**
     * Called here only by getUserProfile; writes the profile JSON under the USER_PREF key in the
     * USER_PREF file.
     */
    private static void storeUserProfile(@NonNull final Context context, @NonNull final UserProfile up)
    {
        try
        {
            Gson gson = new Gson();
            String json = gson.toJson(up);
            if (json != null)
            {
                SharedPreferences preferences = context.getSharedPreferences(USER_PREF, 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(USER_PREF, json);
                editor.apply();
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "storeUserProfile: ", ex);
        }
    }

    private static void updateFilterDefinitionInMem(FilterDefinition filterDefinition)
    {
        // Takes the same lock as the lazy loader, so a load already inside the locked block cannot
        // overwrite this new value with the older stored one.
        synchronized (Cache.class)
        {
            Cache.filterDefinition = filterDefinition;
        }
    }

    private static void updateSavedFormFieldInMem(SavedFormField savedFormField)
    {
        // No lock is needed here, since the getter takes none for this field and the volatile
        // write alone makes the new value visible.
        Cache.savedFormField = savedFormField;
    }

    private static void updateSearchParamsInMem(SearchParameters searchParameters)
    {
        synchronized (Cache.class)
        {
            // Locked for the same reason as updateFilterDefinitionInMem.
            Cache.searchParameters = searchParameters;
        }
    }

    /**
     * Overwrites the stored JSON; getViewedHouses parses it again on each call, so there is no
     * in-memory copy to update.
     */
    public static void updateViewedHouses(@NonNull Context context, ViewedMarker viewedMarker)
    {
        try
        {
            Gson gson = new Gson();
            String json = gson.toJson(viewedMarker);
            if (json != null)
            {
                SharedPreferences preferences = context.getSharedPreferences(VIEWED_HOUSE, 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(VIEWED_HOUSE, json);
                editor.apply();
            }

        }
        catch (Exception ex)
        {
            Log.e(TAG, "updateViewedHouses: ", ex);
        }
    }

    public static boolean wasMessageIdShown(@NonNull Context context, String id)
    {
        SharedPreferences pref = context.getSharedPreferences(COMMUNICATE_MESSAGES, 0);

        // Returns false for any id never passed to setMessageIdWasShown.
        return pref.getBoolean(id, false);
    }
}
