/*
 * Builds the fixed rows of a mode menu: one title row followed by entries that each pair a label,
 * an icon and an activity class. It implements MultiItemEntity, so a multi-type adapter from that
 * library picks a layout per row from getItemType. Nothing here changes a row after construction.
 */
package com.px.hfhrsercomp.bean.response;

import com.px.hfhrsercomp.R;
import com.px.hfhrsercomp.feature.flexible.view.FlexibleListActivity;
import com.px.hfhrsercomp.feature.outsource.view.OutsourceTaskListActivity;
import com.px.hfhrsercomp.feature.recruit.view.RecruitTaskListActivity;
import com.px.hfhrsercomp.feature.sybx.view.InsureTaskListActivity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ModeItemBean implements MultiItemEntity {

    /**
     * Row type codes returned by getItemType: TITLE for the heading row and ITEM for an entry.
     */
    public static final int TITLE = 0, ITEM = 1;

    private final int itemType, name, icon;

    private Class<?> clazz;

    /**
     * Used for the title row. icon is set to 0 and clazz stays null, so no activity can be opened
     * from such a row.
     */
    public ModeItemBean(int itemType, int name) {
        this.itemType = itemType;
        this.name = name;
        this.icon = 0;
    }

    /**
     * clazz stays null here as well. Only the four-argument constructor gives a row a class to
     * open.
     */
    public ModeItemBean(int itemType, int name, int icon) {
        this.itemType = itemType;
        this.name = name;
        this.icon = icon;
    }

    public ModeItemBean(int itemType, int name, int icon, Class<?> clazz) {
        this.itemType = itemType;
        this.name = name;
        this.icon = icon;
        this.clazz = clazz;
    }

    // Name and icon are string and mipmap resource ids
    public static List<ModeItemBean> getData() {
        // Builds a new list on each call, so a caller may change it freely. The order of adds is
        // the list order, with the title first and the four entries after it.
        List<ModeItemBean> list = new ArrayList<>();
        list.add(new ModeItemBean(TITLE, R.string.mode_title));
        list.add(new ModeItemBean(ITEM, R.string.mode_recruit, R.mipmap.ic_mode_orange, RecruitTaskListActivity.class));
        list.add(new ModeItemBean(ITEM, R.string.mode_insure, R.mipmap.ic_mode_blue, InsureTaskListActivity.class));
        list.add(new ModeItemBean(ITEM, R.string.mode_flexible, R.mipmap.ic_mode_blue, FlexibleListActivity.class));
        list.add(new ModeItemBean(ITEM, R.string.mode_outsource, R.mipmap.ic_mode_orange, OutsourceTaskListActivity.class));
        return list;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getName() {
        return name;
    }
}
