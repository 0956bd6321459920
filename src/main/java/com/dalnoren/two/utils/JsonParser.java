/*
 * Turns JSON strings or bundled asset files into Gson models, logs failures through the shared
 * error logger, and answers with an empty map, a flagged BaseModel or null where it catches the
 * failure. getModelFromJsonAsset and getModelFromJson strip one enclosing pair of square brackets
 * before parsing, so a one-element array reads as a single object. The two array readers parse the
 * top-level array themselves and convert it element by element; one of them picks each element's
 * class from its Section number.
 */
package com.dalnoren.two.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalnoren.two.features.compactresultlist.ResultListModel;
import com.dalnoren.two.model.base.BaseModel;
import com.dalnoren.two.model.objectdetail.SectionBaseModel;
import com.dalnoren.two.model.objectdetail.enums.DetailSectionEnum;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsonParser {
    @NonNull
    public static Map<String, Object> getDefaultHashMapResponse(final String responseString) {
        final Map<String, Object> paramsMap = new HashMap<>();
        if (FundaTextUtils.isEmpty(responseString)) {
            return paramsMap;
        }
        try {
            final Gson gson = new Gson();
            final Type hashMapType = new TypeToken<Map<String, Object>>() {
            }.getType();
            return gson.fromJson(responseString, hashMapType);
        } catch (final Exception exception) {
            FundaErrorLogger.INSTANCE.logNonFatalException(exception, "JsonParser Error for hasmap respone", null);
            return paramsMap;
        }
    }

    /**
     * Reads the whole asset in one read sized by available(), decodes it as UTF-8 and parses it
     * into the given type, which must be a BaseModel subclass. A parsed model is marked OK, an
     * empty file returns a new BaseModel with its response code untouched, and an IOException
     * marks the default model JSON_PARSE_ERROR. Gson's own parse exceptions are not caught here.
     */
    public static BaseModel getModelFromJsonAsset(Context context, String filename, Type type) {
        BaseModel model = new BaseModel();
        try {
            InputStream is = context.getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // byte buffer into string
            String json = new String(buffer, StandardCharsets.UTF_8);
            if (json.length() > 0) {
                Gson gson = new Gson();
                // Removes a leading "[" and a trailing "]" together with the whitespace outside
                // them, so [{"a":1}] becomes {"a":1}.
                json = json.replaceAll("^\\s*\\[|\\]\\s*$", "");
                model = gson.fromJson(json, type);
                if (model != null)
                    model.responseCode = ResponseCode.Type.OK;
            }
        } catch (IOException iOException) {
            FundaErrorLogger.INSTANCE.logNonFatalException(iOException, "JsonParser Error for type:" + type.getClass().getSimpleName(), null);
            model.responseCode = ResponseCode.Type.JSON_PARSE_ERROR;
        }
        return model;
    }

    /**
     * Returns null for empty input, for a null parse result and for any exception, which is logged
     * both to the error logger and to Logcat. The caller's T is not checked against the given
     * type.
     */
    public <T> T getModelFromJson(Type type, String result) {
        try {
            if (!FundaTextUtils.isEmpty(result)) {
                Gson gson = new Gson();
                result = result.replaceAll("^\\s*\\[|\\]\\s*$", "");
                T model = gson.fromJson(result, type);
                if (model != null)
                    return model;
            }
        } catch (Exception exception) {
            FundaErrorLogger.INSTANCE.logNonFatalException(exception, "JsonParser Error for type:" + type.getClass().getSimpleName(), null);
            Log.e("JsonParser", "getModelFromJson: ", exception);
        }
        return null;
    }

    /**
     * Each array element must be an object with an integer Section field, and DetailSectionEnum
     * supplies the class for that number. Elements whose number maps to no class are skipped, so
     * the result can be shorter than the input but keeps its order. A missing Section field or
     * input that is not an array throws.
     */
    public SectionBaseModel[] getObjectDetailModelFromJson(String result) {
        com.google.gson.JsonParser jsonParser = new com.google.gson.JsonParser();
        JsonArray jsonArray = jsonParser.parse(result).getAsJsonArray();
        Iterator<JsonElement> iterator = jsonArray.iterator();
        List<SectionBaseModel> sectionModel = new ArrayList<>();
        Gson gson = new Gson();

        while (iterator.hasNext()) {
            JsonElement json = iterator.next();
            int sectionId = json.getAsJsonObject().get("Section").getAsInt();

            Type sectionType = DetailSectionEnum.Companion.getSectionClassType(sectionId);
            if (sectionType != null) {
                SectionBaseModel sectionBaseModel = gson.fromJson(json, sectionType);
                sectionModel.add(sectionBaseModel);
            }
        }

        int count = sectionModel.toArray().length;

        SectionBaseModel[] sections = new SectionBaseModel[count];
        sections = sectionModel.toArray(sections);
        return sections;
    }

    /**
     * Converts every element to ResultListModel in order, with no filtering. Input that is not a
     * JSON array throws IllegalStateException from getAsJsonArray.
     */
    public ResultListModel[] getResultListFromJson(String result) {
        com.google.gson.JsonParser jsonParser = new com.google.gson.JsonParser();
        JsonArray jsonArray = jsonParser.parse(result).getAsJsonArray();
        Iterator<JsonElement> iterator = jsonArray.iterator();
        List<ResultListModel> sections = new ArrayList<>();
        Gson gson = new Gson();

        while (iterator.hasNext()) {
            JsonElement json = iterator.next();
            ResultListModel resultListModel = gson.fromJson(json, ResultListModel.class);
            sections.add(resultListModel);
        }

        int count = sections.toArray().length;

        ResultListModel[] resultListModels = new ResultListModel[count];
        resultListModels = sections.toArray(resultListModels);
        return resultListModels;
    }
}
