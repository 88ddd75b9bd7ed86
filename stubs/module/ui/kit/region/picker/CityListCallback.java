// Stand-in for the region picker kit (module.ui.kit.region.picker, a UI module served by no
// registry here), written from the app's callers (com.obvizo.common.citypicker.jd.JDCityPicker*).
package module.ui.kit.region.picker;

import com.obvizo.common.citypicker.jd.JDCityPicker;

import module.ui.kit.region.picker.model.City;

public class CityListCallback extends ListCallback<City> {
    public CityListCallback(JDCityPicker picker) {
        super(picker, 1);
    }
}
