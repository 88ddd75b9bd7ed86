/*
 * Binds resume work-experience entries, showing company, period, work type, station and job
 * content, and hides the divider under the last row.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.ResumeInfoBean;

import app.misc.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WorkExperienceAdapter extends BaseQuickAdapter<ResumeInfoBean.WorkExperienceBean, BaseViewHolder> {

    public WorkExperienceAdapter(List<ResumeInfoBean.WorkExperienceBean> data) {
        super(R.layout.item_work_experience, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ResumeInfoBean.WorkExperienceBean item) {
        // Comparing against getItemCount() - 1 makes only the final row drop its line; the else
        // branch restores the line when a holder is rebound at another position.
        if (helper.getBindingAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
        helper.setText(R.id.tv_work_name, item.getCompanyName());
        // Start and end dates are each reduced to year-month and joined with a hyphen.
        helper.setText(R.id.tv_work_date, DateUtils.formatYmdToYearMonth(item.getStartTime()) + "-" + DateUtils.formatYmdToYearMonth(item.getEndTime()));
        helper.setText(R.id.tv_work_nature, item.getWorkType());
        helper.setText(R.id.tv_work_content, item.getStation());
        helper.setText(R.id.tv_work_job, item.getJobContent());
    }
}
