/*
 * Parses an OCR authorization response JSON string into a check result code and an optional crash
 * list of CPU type and mobile type strings. parseOCRAuthData is the entry point: it builds the
 * object, converts each array with parseJSONArray2String, and returns null for empty input or
 * malformed JSON. The getters and setters only expose the two fields.
 */
package com.welvarex.presenter;

import android.text.TextUtils;

import http.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LFOCRAuthData extends BaseResult {


    /**
     * check_result
     */

    private int checkResult;
    /**
     * cpu_type
     * mobile_type
     */
    public static class CrashList {
        /**
         * Both lists stay null unless parseOCRAuthData or a caller sets them.
         */
        private List<String> cpuType;
        private List<String> mobileType;

        public List<String> getCpuType() {
            return cpuType;
        }

        public List<String> getMobileType() {
            return mobileType;
        }

        public void setCpuType(List<String> cpuType) {
            this.cpuType = cpuType;
        }

        public void setMobileType(List<String> mobileType) {
            this.mobileType = mobileType;
        }



    }

    private CrashList crashList;


    /**
     * Converts each element with optString in index order; an empty array gives an empty list,
     * never null.
     */
    private static List<String> parseJSONArray2String(JSONArray jsonArray){
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            strings.add(jsonArray.optString(i));
        }
        return strings;
    }
    public static LFOCRAuthData parseOCRAuthData(String data){
        if (TextUtils.isEmpty(data)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            LFOCRAuthData lfocrAuthData = new LFOCRAuthData();
            // optInt yields 0 when check_result is absent or not numeric, so a result of 0 cannot
            // be told apart from a missing field.
            lfocrAuthData.setCheckResult(jsonObject.optInt("check_result"));
            JSONObject crashListJson = jsonObject.optJSONObject("crash_list");
            // crash_list is optional; without it the crash list stays null while check_result is
            // still returned.
            if (null != crashListJson) {
                lfocrAuthData.setCrashList(new LFOCRAuthData.CrashList());
                // getJSONArray throws JSONException when cpu_type is absent or not an array, which
                // sends control to the catch so the whole parse returns null; mobile_type below
                // behaves the same way.
                JSONArray cpuJsonArray = crashListJson.getJSONArray("cpu_type");
                if (null !=cpuJsonArray){
                    lfocrAuthData.getCrashList().setCpuType(parseJSONArray2String(cpuJsonArray));
                }

                JSONArray mobileJsonArray = crashListJson.getJSONArray("mobile_type");
                if (null !=mobileJsonArray){
                    lfocrAuthData.getCrashList().setMobileType(parseJSONArray2String(mobileJsonArray));
                }

            }
            return lfocrAuthData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    public int getCheckResult() {
        return checkResult;
    }

    public CrashList getCrashList() {
        return crashList;
    }



    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }


    public void setCrashList(CrashList crashList) {
        this.crashList = crashList;
    }


}
