/*
 * Wraps a JDCityPicker, gives it its data source, starts the province load, and keeps the latest
 * choice it reports.
 */
package com.obvizo.common.citypicker.jd;

import android.content.Context;

import module.ui.kit.region.picker.contract.OnAreaSelectedListener;
import module.ui.kit.region.picker.model.City;
import module.ui.kit.region.picker.model.County;
import module.ui.kit.region.picker.model.Province;
import module.ui.kit.region.picker.model.Street;

public class JDCityPickerDialog implements OnAreaSelectedListener {

    /**
     * 上下文
     */
    public Context context;

    /**
     * 城市选择弹窗
     */
    public JDCityPicker picker;

    /**
     * 所选值
     */
    public Province province;
    public City city;
    public County county;
    public Street street;

    public JDCityPickerDialog(Context context) {
        this.context = context;

        picker = new JDCityPicker(context);
        picker.setListener(this);
        // The regions come from the data file shipped with the app; the provinces go on display
        // first.
        picker.dataSource = new RegionDataSource(context);
        // The provinces are posted as message 0, so the picker's handler receives them on its own
        // Looper thread.
        picker.dataSource.requestProvinces(list -> picker.handler.obtainMessage(0, list).sendToTarget());
    }

    @Override
    public void onSelected(Province province, City city, County county, Street street) {
        // Each call replaces all four values; any level the picking never reached is stored as
        // null.
        this.province = province;
        this.city = city;
        this.county = county;
        this.street = street;
    }
}
