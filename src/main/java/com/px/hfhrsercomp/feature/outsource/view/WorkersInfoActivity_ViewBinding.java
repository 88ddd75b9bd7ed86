/*
 * Connects a WorkersInfoActivity to its views. The constructor looks up eight views in the source
 * hierarchy by resource id and stores each one in the matching field of the target. unbind later
 * clears those same fields. The binding holds the target until unbind, which may run only once.
 */
package com.px.hfhrsercomp.feature.outsource.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welvarex.card.R;

public class WorkersInfoActivity_ViewBinding implements Unbinder {
  public WorkersInfoActivity target;

  /**
   * Each lookup uses ButterKnife's required variant, so a missing view, or a view of another
   * class, fails here instead of leaving a null field.
   */
  public WorkersInfoActivity_ViewBinding(WorkersInfoActivity target, View source) {
    this.target = target;

    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvWorkerType = Utils.findRequiredViewAsType(source, R.id.tvWorkerType, "field 'tvWorkerType'", TextView.class);
    target.tvTameName = Utils.findRequiredViewAsType(source, R.id.tvTameName, "field 'tvTameName'", TextView.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tvZd, "field 'tvZd'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    target.tvTeamMoney = Utils.findRequiredViewAsType(source, R.id.tvTeamMoney, "field 'tvTeamMoney'", TextView.class);
    target.rvSkill = Utils.findRequiredViewAsType(source, R.id.rvSkill, "field 'rvSkill'", RecyclerView.class);
    target.rvTeamMember = Utils.findRequiredViewAsType(source, R.id.rvTeamMember, "field 'rvTeamMember'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkersInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvWorkerType = null;
    target.tvTameName = null;
    target.tvZd = null;
    target.tvYuan = null;
    target.tvTeamMoney = null;
    target.rvSkill = null;
    target.rvTeamMember = null;
  }
}
