/*
 * Looks up twenty views by id and stores them in the activity's fields, failing at once if a
 * required view is missing or of the wrong type. It also wires four clickable views to
 * onVideoCall, onRefuse, onAgree and onBackClick. ButterKnife's DebouncingOnClickListener
 * suppresses rapid repeat clicks, so one double tap does not trigger two handlers. The clickable
 * views are kept in fields only so unbind can remove their listeners. unbind nulls the target,
 * every bound field and the kept views, and a second call throws.
 */
package com.px.hfhrsercomp.feature.recruit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welvarex.card.R;
import com.px.hfhrsercomp.widget.FlowLayout;

public class ResumeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  public ResumeDetailsActivity target;

  /**
   * The video-call view is kept so unbind can remove its listener.
   */
  public View viewVideoCall;

  /**
   * The refuse view is kept so its listener can be detached on unbind.
   */
  public View viewRefuse;

  /**
   * The agree view is kept so its listener can be detached on unbind.
   */
  public View viewAgree;

  /**
   * The back view is kept so its listener can be detached on unbind.
   */
  public View viewBack;

  public ResumeDetailsActivity_ViewBinding(final ResumeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not the given class, and the quoted
    // description names the field in the message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.ivHeadImgTitle = Utils.findRequiredViewAsType(source, R.id.ivHeadImgTitle, "field 'ivHeadImgTitle'", RoundedImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'tvNameTitle'", TextView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvSchoolTime = Utils.findRequiredViewAsType(source, R.id.tvSchoolTime, "field 'tvSchoolTime'", TextView.class);
    target.tvSchoolZy = Utils.findRequiredViewAsType(source, R.id.tvSchoolZy, "field 'tvSchoolZy'", TextView.class);
    target.tvMsPj = Utils.findRequiredViewAsType(source, R.id.tvMsPj, "field 'tvMsPj'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.needJobRecyclerView = Utils.findRequiredViewAsType(source, R.id.needJobRecyclerView, "field 'needJobRecyclerView'", RecyclerView.class);
    target.workRecyclerView = Utils.findRequiredViewAsType(source, R.id.workRecyclerView, "field 'workRecyclerView'", RecyclerView.class);
    // Views used only for clicks are fetched untyped, and the description names the handler method
    // instead of a field.
    view = Utils.findRequiredView(source, R.id.tvDoVideoCall, "method 'onVideoCall'");
    viewVideoCall = view;
    // The handler calls through the target captured here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefuse, "method 'onRefuse'");
    viewRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgree, "method 'onAgree'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResumeDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views once the bindings are
    // released.
    target.titleLayout = null;
    target.bottomLayout = null;
    target.ivHeadImgTitle = null;
    target.tvNameTitle = null;
    target.tvStatusTitle = null;
    target.tvName = null;
    target.tvUserInfo = null;
    target.ivHeadImg = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.ivSex = null;
    target.tvAddress = null;
    target.tvSchoolName = null;
    target.tvSchoolTime = null;
    target.tvSchoolZy = null;
    target.tvMsPj = null;
    target.nestedScrollView = null;
    target.flowLayout = null;
    target.needJobRecyclerView = null;
    target.workRecyclerView = null;

    // Removing each listener drops the anonymous listener, which holds the activity through the
    // captured target.
    viewVideoCall.setOnClickListener(null);
    viewVideoCall = null;
    viewRefuse.setOnClickListener(null);
    viewRefuse = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
