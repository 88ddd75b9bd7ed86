// Stand-in for the region picker kit (module.ui.kit.region.picker, a UI module served by no
// registry here), written from the app's callers (com.obvizo.common.citypicker.jd.JDCityPicker*).
// Hands a loaded list to the picker's handler as message "what" (1 cities, 2 counties, 3 streets).
package module.ui.kit.region.picker;

import com.obvizo.common.citypicker.jd.JDCityPicker;

import java.util.List;

import module.ui.kit.region.picker.contract.AreaDataSource;

public class ListCallback<T> implements AreaDataSource.Callback<T> {
    private final JDCityPicker picker;
    private final int what;

    public ListCallback(JDCityPicker picker, int what) {
        this.picker = picker;
        this.what = what;
    }

    @Override
    public void onLoaded(List<T> list) {
        picker.handler.obtainMessage(what, list).sendToTarget();
    }
}
