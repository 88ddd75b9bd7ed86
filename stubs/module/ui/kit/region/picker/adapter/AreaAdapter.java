// Stand-in for the region picker kit (module.ui.kit.region.picker, a UI module served by no
// registry here), written from the app's callers (com.obvizo.common.citypicker.jd.JDCityPicker*).
// A ListView adapter of regions: one text row per region, the selected one in the accent colour.
package module.ui.kit.region.picker.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import module.ui.kit.region.picker.model.Area;

public class AreaAdapter<T extends Area> extends BaseAdapter {
    private List<T> data;
    private int selectedPosition = -1;

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(getItem(position).name);
        tv.setTextColor(position == selectedPosition ? Color.parseColor("#E4393C") : Color.DKGRAY);
        return tv;
    }
}
