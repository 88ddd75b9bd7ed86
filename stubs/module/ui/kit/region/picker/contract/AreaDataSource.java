// Stand-in for the region picker kit (module.ui.kit.region.picker, a UI module served by no
// registry here), written from the app's callers (com.obvizo.common.citypicker.jd.JDCityPicker*).
// Where the picker gets its regions from: the program provides it; each request answers through
// its callback with the children of the given code (an empty list where there are none).
package module.ui.kit.region.picker.contract;

import java.util.List;

import module.ui.kit.region.picker.model.City;
import module.ui.kit.region.picker.model.County;
import module.ui.kit.region.picker.model.Province;
import module.ui.kit.region.picker.model.Street;

public interface AreaDataSource {

    interface Callback<T> {
        void onLoaded(List<T> list);
    }

    void requestProvinces(Callback<Province> callback);

    void requestCities(String provinceCode, Callback<City> callback);

    void requestCounties(String cityCode, Callback<County> callback);

    void requestStreets(String countyCode, Callback<Street> callback);
}
