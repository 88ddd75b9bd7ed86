/*
 * A FrameLayout that overlays a header and a footer on a NestedScrollView, and shrinks and slides
 * the header title as the content scrolls. It expects this child order: index 0 the
 * NestedScrollView, 1 the header containing tvTitle and ivHead, 2 the footer. Every onLayout pass
 * calls updateTitleLayout, which pads the scroll view by the header and footer heights. It then
 * installs a scroll listener that recomputes the title's text size and margins from scrollY.
 */
package com.px.hfhrsercomp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welvarex.card.R;

/**
 * 背景布局，利用NestedScrollView的滑动，来动态改变标题的字号和布局属性
 */
public class RecruitTitleFrameLayout extends FrameLayout {

    public final Context context;

    public RecruitTitleFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RecruitTitleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecruitTitleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 更新title布局
     */
    public final void updateTitleLayout() {
        NestedScrollView scrollView = (NestedScrollView) getChildAt(0);
        ViewGroup topLayout = (ViewGroup) getChildAt(1);
        ViewGroup bottomLayout = (ViewGroup) getChildAt(2);
        TextView titleView = topLayout.findViewById(R.id.tvTitle);
        ImageView ivHead = topLayout.findViewById(R.id.ivHead);
        //顶部的高度
        int topHeight = topLayout.getMeasuredHeight();
        //底部的高度
        int bottomHeight = bottomLayout.getMeasuredHeight();
        //顶部和head需要移动的宽度
        int maxTransWidth = ivHead.getMeasuredWidth();
        // Padding the scroll view by the measured header and footer heights keeps its content from
        // starting under the header or ending under the footer. The padding is set before the
        // toolbarHeight check, so it applies even when no listener is installed.
        scrollView.setPadding(getPaddingLeft(), getPaddingTop() + topHeight,
                getPaddingRight(), getPaddingBottom() + bottomHeight);
        ConstraintLayout.LayoutParams titleLp = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        //标题右上移的距离
        int right = (int) context.getResources().getDimension(R.dimen.recruit_title_trans_right);
        int toolbarHeight = (int) context.getResources().getDimension(R.dimen.toolbar_height);
        // The dimension is truncated to whole pixels before being stored as a float.
        float tvTitleSize = (int) context.getResources().getDimension(R.dimen.toolbar_title_size);

        // Without a positive toolbar height, the scroll ratio in the listener would divide by
        // zero, so no listener is set.
        if (toolbarHeight <= 0) {
            return;
        }
        // Replaces any earlier listener, since this runs on every layout pass. Worked case with
        // toolbarHeight 100 and scrollY 40: transSize = max(0.6, 0.5) = 0.6; size = max(0.6T,
        // T/1.4 ≈ 0.714T) = 0.714T; topMargin is 60; leftMargin is min(right + 40, ivHead width).
        // Once scrollY passes about 29, the T/1.4 floor is what sets the size.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= toolbarHeight) {//还没有完全置顶
                    //标题字体随滑动缩小，缩放比例最小为一半
                    float transSize = Math.max(1 - ((float) scrollY / toolbarHeight), 0.5f);
                    //字号不小于原来的 1/1.4
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) Math.max(transSize * tvTitleSize, tvTitleSize / 1.4));
                    titleView.setSingleLine(false);
                    titleLp.topMargin = toolbarHeight - scrollY;
                    //图片左边的margin,最多移动到图片的宽度
                    titleLp.leftMargin = Math.min(right + scrollY, maxTransWidth);
                } else {//滑动到置顶
                    // Past the toolbar height the title is pinned: smallest size, one ellipsized
                    // line, top of the header, and shifted right by the full ivHead width.
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (tvTitleSize / 1.4));
                    titleView.setSingleLine(true);
                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                    titleLp.topMargin = 0;
                    titleLp.leftMargin = maxTransWidth;
                }
                // The same params object is changed in place and set again so the view lays out
                // with the new margins.
                titleView.setLayoutParams(titleLp);
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the children are measured and positioned, so updateTitleLayout can read their
        // heights and widths.
        updateTitleLayout();
    }
}
