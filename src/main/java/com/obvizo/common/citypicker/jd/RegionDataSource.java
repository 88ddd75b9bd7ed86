/*
 * The whole region file is parsed once in the constructor, and every code that has children is
 * indexed. The four request methods then answer synchronously, on the caller's thread, with the
 * children converted to the picker's model type. A code with no entry, such as a street or an
 * unknown code, gives an empty list, never null.
 */
package com.obvizo.common.citypicker.jd;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welvarex.card.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import module.ui.kit.region.picker.contract.AreaDataSource;
import module.ui.kit.region.picker.model.City;
import module.ui.kit.region.picker.model.County;
import module.ui.kit.region.picker.model.Province;
import module.ui.kit.region.picker.model.Street;

/**
 * Regions from the data file res/raw/region.json: a tree of {code, name, children}, provinces at
 * the top and streets at the bottom. Each request answers at once with the children of a code.
 */
public class RegionDataSource implements AreaDataSource {

    private final JSONArray provinces;
    /**
     * Maps each area's code to its children array, for every level of the tree; provinces are kept
     * apart in provinces.
     */
    private final Map<String, JSONArray> children = new HashMap<>();

    public RegionDataSource(Context context) {
        // The "\\A" delimiter makes next() return the whole stream as one token; the file is read
        // as UTF-8.
        Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.region), "UTF-8");
        provinces = JSON.parseArray(scanner.useDelimiter("\\A").next());
        scanner.close();
        // Must run before any request, since the children lookups read only this map.
        index(provinces);
    }

    /**
     * Recursion depth equals the tree depth, four levels from province to street.
     */
    private void index(JSONArray areas) {
        for (int i = 0; i < areas.size(); i++) {
            JSONObject area = areas.getJSONObject(i);
            JSONArray sub = area.getJSONArray("children");
            if (sub != null) {
                // If the same code appears twice, the later area's children replace the earlier
                // ones.
                children.put(area.getString("code"), sub);
                index(sub);
            }
        }
    }

    private <T> List<T> childrenOf(String code, Class<T> type) {
        JSONArray sub = children.get(code);
        // Each call converts the array into new model objects, so callers get fresh lists every
        // time.
        return sub == null ? Collections.<T>emptyList() : sub.toJavaList(type);
    }

    @Override
    public void requestProvinces(Callback<Province> callback) {
        callback.onLoaded(provinces.toJavaList(Province.class));
    }

    @Override
    public void requestCities(String provinceCode, Callback<City> callback) {
        callback.onLoaded(childrenOf(provinceCode, City.class));
    }

    @Override
    public void requestCounties(String cityCode, Callback<County> callback) {
        callback.onLoaded(childrenOf(cityCode, County.class));
    }

    @Override
    public void requestStreets(String countyCode, Callback<Street> callback) {
        callback.onLoaded(childrenOf(countyCode, Street.class));
    }
}
