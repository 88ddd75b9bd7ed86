// Stand-in for the region picker kit (module.ui.kit.region.picker, a UI module served by no
// registry here), written from the app's callers (com.obvizo.common.citypicker.jd.JDCityPicker*).
// One region of any level: its administrative code and its name.
package module.ui.kit.region.picker.model;

public class Area {
    public String code;
    public String name;
}
