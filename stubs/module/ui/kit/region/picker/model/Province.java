// Stand-in for the region picker kit (module.ui.kit.region.picker, a UI module served by no
// registry here), written from the app's callers (com.obvizo.common.citypicker.jd.JDCityPicker*).
package module.ui.kit.region.picker.model;

public class Province extends Area {
}
