// Stand-in for the region picker kit (module.ui.kit.region.picker, a UI module served by no
// registry here), written from the app's callers (com.obvizo.common.citypicker.jd.JDCityPicker*).
package module.ui.kit.region.picker.contract;

import module.ui.kit.region.picker.model.City;
import module.ui.kit.region.picker.model.County;
import module.ui.kit.region.picker.model.Province;
import module.ui.kit.region.picker.model.Street;

public interface OnAreaSelectedListener {
    void onSelected(Province province, City city, County county, Street street);
}
