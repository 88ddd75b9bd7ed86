/*
 * Drives a four-level region picker (province, city, county, street) that shares one list view
 * among four adapters and switches between them by currentTab. A tap on a row goes to the select
 * method for the current tab, which clears every lower level and either reports the choice, when
 * level is reached, or asks dataSource for the next level after 200 ms. Lists come back as handler
 * messages coded 0 to 3, one per level; the handler stores the list, swaps the adapter in, and
 * refreshes the tabs, the progress bar and the sliding indicator. Tab clicks only switch the
 * displayed level and keep the current choices.
 */
package com.obvizo.common.citypicker.jd;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import module.ui.kit.R;
import module.ui.kit.region.picker.CityListCallback;
import module.ui.kit.region.picker.CountyListCallback;
import module.ui.kit.region.picker.StreetListCallback;
import module.ui.kit.region.picker.adapter.CityAdapter;
import module.ui.kit.region.picker.adapter.CountyAdapter;
import module.ui.kit.region.picker.adapter.ProvinceAdapter;
import module.ui.kit.region.picker.adapter.StreetAdapter;
import module.ui.kit.region.picker.contract.AreaDataSource;
import module.ui.kit.region.picker.contract.OnAreaSelectedListener;
import module.ui.kit.region.picker.model.City;
import module.ui.kit.region.picker.model.County;
import module.ui.kit.region.picker.model.Province;
import module.ui.kit.region.picker.model.Street;

import java.util.List;

/**
 * The constructor must run on a thread with a Looper, since the handler field binds to the
 * constructing thread's Looper.
 */
public class JDCityPicker implements AdapterView.OnItemClickListener {

    public final Context context;

    public View rootView;

    public ProgressBar progressBar;
    public ListView listView;
    public View indicator;

    public TextView provinceTab;
    public TextView cityTab;
    public TextView countyTab;
    public TextView streetTab;

    /**
     * Has to be assigned before any selection needs a lower level, because each load method calls
     * it directly.
     */
    public AreaDataSource dataSource;
    public OnAreaSelectedListener listener;

    public List<Province> provinces;
    public List<City> cities;
    public List<County> counties;
    public List<Street> streets;

    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    public CountyAdapter countyAdapter;
    public StreetAdapter streetAdapter;

    /**
     * Index of the level on screen, 0 for province up to 3 for street; it must match the adapter
     * on listView, because onItemClick reads the row position against it.
     */
    public int currentTab = 0;

    public enum PickerLevel {
        PRO, PRO_CITY, PRO_CITY_COUNTY, PRO_CITY_COUNTY_STREET
    }

    /**
     * The deepest level to pick; choosing a row at this level reports the result instead of
     * loading more. Only PRO, PRO_CITY and PRO_CITY_COUNTY are compared, so a street row always
     * ends the picking.
     */
    public PickerLevel level = PickerLevel.PRO_CITY_COUNTY;

    public JDCityPicker(Context context) {
        this.context = context;
        initViews();
        initAdapters();
    }

    public void setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    public final void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.jd_dialog_citypicker, null);
        progressBar = rootView.findViewById(R.id.et_loading_v);
        listView = rootView.findViewById(R.id.lv_list);
        indicator = rootView.findViewById(R.id.indicator);
        provinceTab = rootView.findViewById(R.id.tv_province);
        cityTab = rootView.findViewById(R.id.tv_city);
        countyTab = rootView.findViewById(R.id.tv_county);
        streetTab = rootView.findViewById(R.id.tv_street);

        provinceTab.setOnClickListener(new ProvinceTabListener());
        cityTab.setOnClickListener(new CityTabListener());
        countyTab.setOnClickListener(new CountyTabListener());
        streetTab.setOnClickListener(new StreetTabListener());

        listView.setOnItemClickListener(this);

        // Places the indicator under the starting tab once the layout has run.
        postIndicatorMove();
    }

    public final void initAdapters() {
        provinceAdapter = new ProvinceAdapter();
        cityAdapter = new CityAdapter();
        countyAdapter = new CountyAdapter();
        streetAdapter = new StreetAdapter();
    }

    public final void refreshTabs() {
        // A tab is shown only while its level has rows, so after a new province is picked the
        // city, county and street tabs disappear until their lists arrive.
        provinceTab.setVisibility(isNotEmpty(provinces) ? View.VISIBLE : View.GONE);
        cityTab.setVisibility(isNotEmpty(cities) ? View.VISIBLE : View.GONE);
        countyTab.setVisibility(isNotEmpty(counties) ? View.VISIBLE : View.GONE);
        streetTab.setVisibility(isNotEmpty(streets) ? View.VISIBLE : View.GONE);

        // The tab for the level on screen is disabled, and every other shown tab stays clickable.
        provinceTab.setEnabled(currentTab != 0);
        cityTab.setEnabled(currentTab != 1);
        countyTab.setEnabled(currentTab != 2);
        streetTab.setEnabled(currentTab != 3);
    }

    public final void refreshEmptyStateView() {
        // Needs an adapter already set on listView; the handler sets one for the province list
        // before the first call. The progress bar stays visible while the list on screen is empty.
        int count = listView.getAdapter().getCount();
        progressBar.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    public final void postIndicatorMove() {
        // Queued on the root view rather than run at once, so the tabs' position and width are
        // read after the visibility changes made just before it.
        rootView.post(this::moveIndicatorToTab);
    }

    private void moveIndicatorToTab() {
        TextView selectedTab = null;
        switch (currentTab) {
            case 0:
                selectedTab = provinceTab;
                break;
            case 1:
                selectedTab = cityTab;
                break;
            case 2:
                selectedTab = countyTab;
                break;
            case 3:
                selectedTab = streetTab;
                break;
            case -1:
            default:
                break;
        }
        // Any value outside 0 to 3 leaves the indicator where it is.
        if (selectedTab == null) {
            return;
        }
        createIndicatorAnimation(selectedTab).start();
    }

    public final AnimatorSet createIndicatorAnimation(TextView targetTab) {
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(
                indicator,
                "X",
                indicator.getX(),
                targetTab.getX()
        );

        final ViewGroup.LayoutParams params = indicator.getLayoutParams();
        // Width is animated from the indicator's current layout width to the target tab's measured
        // width, so the bar grows or shrinks to fit labels of different length.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(
                params.width,
                targetTab.getMeasuredWidth()
        );
        widthAnimator.addUpdateListener(animation -> applyAnimatedWidth(params, animation));

        AnimatorSet animatorSet = new AnimatorSet();
        // The interpolator set on the AnimatorSet covers both child animators, keeping the slide
        // and the resize in step.
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(translationAnimator, widthAnimator);
        return animatorSet;
    }

    private void applyAnimatedWidth(ViewGroup.LayoutParams params, ValueAnimator animation) {
        params.width = (int) animation.getAnimatedValue();
        // Setting the layout params again each frame is what makes the new width take effect.
        indicator.setLayoutParams(params);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (currentTab) {
            case 0:
                selectProvince(position);
                break;
            case 1:
                selectCity(position);
                break;
            case 2:
                selectCounty(position);
                break;
            case 3:
                selectStreet(position);
                break;
            case -1:
            default:
                break;
        }
        // Both refreshes run even for an unmatched tab value.
        refreshTabs();
        postIndicatorMove();
    }

    public final void selectProvince(int position) {
        Province province = provinceAdapter.getItem(position);
        provinceTab.setText(province.name);
        // Every lower tab gets the same fixed text again, since a new province invalidates the old
        // city, county and street.
        cityTab.setText("请选择");
        countyTab.setText("请选择");
        streetTab.setText("请选择");
        cities = null;
        counties = null;
        streets = null;

        cityAdapter.setData(null);
        countyAdapter.setData(counties);
        streetAdapter.setData(streets);

        // Lower selections go back to -1 so notifySelection reports null for them until a new row
        // is picked.
        provinceAdapter.setSelectedPosition(position);
        cityAdapter.setSelectedPosition(-1);
        countyAdapter.setSelectedPosition(-1);
        streetAdapter.setSelectedPosition(-1);
        // With level PRO the result is reported at once and nothing more loads; otherwise the city
        // list is requested 200 ms later through the handler.
        if (level == PickerLevel.PRO) {
            notifySelection();
        } else {
            handler.postDelayed(() -> loadCitiesOf(province), 200L);
        }
    }

    public final void selectCity(int position) {
        City city = cityAdapter.getItem(position);
        cityTab.setText(city.name);
        countyTab.setText("请选择");
        streetTab.setText("请选择");
        counties = null;
        streets = null;

        countyAdapter.setData(counties);
        streetAdapter.setData(streets);

        cityAdapter.setSelectedPosition(position);
        countyAdapter.setSelectedPosition(-1);
        streetAdapter.setSelectedPosition(-1);
        if (level == PickerLevel.PRO_CITY) {
            notifySelection();
        } else {
            handler.postDelayed(() -> loadCountiesOf(city), 200L);
        }
    }

    public final void selectCounty(int position) {
        County county = countyAdapter.getItem(position);
        countyTab.setText(county.name);
        streetTab.setText("请选择");
        streets = null;

        streetAdapter.setData(streets);

        countyAdapter.setSelectedPosition(position);
        streetAdapter.setSelectedPosition(-1);
        if (level == PickerLevel.PRO_CITY_COUNTY) {
            notifySelection();
        } else {
            handler.postDelayed(() -> loadStreetsOf(county), 200L);
        }
    }

    public final void selectStreet(int position) {
        // No lower level exists, so the choice is always reported right away.
        Street street = streetAdapter.getItem(position);
        streetTab.setText(street.name);
        streetAdapter.setSelectedPosition(position);
        notifySelection();
    }

    public final void notifySelection() {
        if (listener != null) {
            // Each level is read from its list at the adapter's saved position, and is null when
            // the list is null or nothing is picked. Example: a province with an empty city list
            // gives cities of size 0 and city position -1, so only province is non-null.
            Province province = (provinces != null  && provinceAdapter.getSelectedPosition() != -1)
                    ? provinces.get(provinceAdapter.getSelectedPosition())
                    : null;
            City city = (cities != null  && cityAdapter.getSelectedPosition() != -1)
                    ? cities.get(cityAdapter.getSelectedPosition())
                    : null;
            County county = (counties != null && countyAdapter.getSelectedPosition() != -1)
                    ? counties.get(countyAdapter.getSelectedPosition())
                    : null;
            Street street = (streets != null  && streetAdapter.getSelectedPosition() != -1)
                    ? streets.get(streetAdapter.getSelectedPosition())
                    : null;

            listener.onSelected(province, city, county, street);
        }
    }

    private void loadCitiesOf(Province province) {
        // Loads use the parent's code, not its name.
        loadCitiesByCode(province.code);
    }

    public final void loadCitiesByCode(String code) {
        // The progress bar shows while the request runs; refreshEmptyStateView hides it again when
        // a non-empty list comes back.
        progressBar.setVisibility(View.VISIBLE);
        dataSource.requestCities(code, new CityListCallback(this));
    }

    private void loadCountiesOf(City city) {
        loadCountiesByCode(city.code);
    }

    public final void loadCountiesByCode(String code) {
        progressBar.setVisibility(View.VISIBLE);
        dataSource.requestCounties(code, new CountyListCallback(this));
    }

    private void loadStreetsOf(County county) {
        loadStreetsByCode(county.code);
    }

    public final void loadStreetsByCode(String code) {
        progressBar.setVisibility(View.VISIBLE);
        dataSource.requestStreets(code, new StreetListCallback(this));
    }

    public final boolean isNotEmpty(List list) {
        return list != null && list.size() > 0;
    }

    /**
     * Message codes 0 to 3 stand for provinces, cities, counties and streets, and obj must hold a
     * list of that level's type, as the casts assume. Handler(Callback) binds to the Looper of the
     * thread that builds this picker, so the callbacks run on that thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    provinces = (List<Province>) msg.obj;

                    provinceAdapter.setData(provinces);

                    // Province rows go on screen without touching currentTab, which starts at 0.
                    listView.setAdapter(provinceAdapter);
                    break;
                case 1:
                    cities = (List<City>) msg.obj;

                    cityAdapter.setData(cities);

                    // An empty or null city list means the chosen province has no lower level, so
                    // the selection so far is reported and the list stays where it is.
                    if (isNotEmpty(cities)) {
                        listView.setAdapter(cityAdapter);
                        currentTab = 1;
                    } else {
                        notifySelection();
                    }
                    break;
                case 2:
                    counties = (List<County>) msg.obj;

                    countyAdapter.setData(counties);

                    if (isNotEmpty(counties)) {
                        listView.setAdapter(countyAdapter);
                        currentTab = 2;
                    } else {
                        notifySelection();
                    }
                    break;
                case 3:
                    streets = (List<Street>) msg.obj;

                    streetAdapter.setData(streets);

                    if (isNotEmpty(streets)) {
                        listView.setAdapter(streetAdapter);
                        currentTab = 3;
                    } else {
                        notifySelection();
                    }
                    break;
                default:
                    break;
            }
            // Runs for every message, unknown codes included.
            refreshTabs();
            refreshEmptyStateView();
            postIndicatorMove();
            return true;
        }
    });

    /**
     * 点击省Tab
     */
    public class ProvinceTabListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only the level on screen changes; lower levels keep their data and choices until a
            // row at this level is picked again.
            currentTab = 0;

            listView.setAdapter(provinceAdapter);
            // Scrolls back to the row chosen earlier, if any.
            if (provinceAdapter.getSelectedPosition() != -1) {
                listView.setSelection(provinceAdapter.getSelectedPosition());
            }

            refreshTabs();
            postIndicatorMove();
        }
    }

    /**
     * 点击城市Tab
     */
    public class CityTabListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            currentTab = 1;

            listView.setAdapter(cityAdapter);
            // Scrolls back to the city chosen earlier, if any.
            if (cityAdapter.getSelectedPosition() != -1) {
                listView.setSelection(cityAdapter.getSelectedPosition());
            }

            refreshTabs();
            postIndicatorMove();
        }
    }

    /**
     * 点击区县Tab
     */
    public class CountyTabListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            currentTab = 2;

            listView.setAdapter(countyAdapter);
            // Scrolls back to the county chosen earlier, if any.
            if (countyAdapter.getSelectedPosition() != -1) {
                listView.setSelection(countyAdapter.getSelectedPosition());
            }

            refreshTabs();
            postIndicatorMove();
        }
    }

    /**
     * 点击乡镇Tab
     */
    public class StreetTabListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            currentTab = 3;

            listView.setAdapter(streetAdapter);
            // Scrolls back to the street chosen earlier, if any.
            if (streetAdapter.getSelectedPosition() != -1) {
                listView.setSelection(streetAdapter.getSelectedPosition());
            }

            refreshTabs();
            postIndicatorMove();
        }
    }
}
