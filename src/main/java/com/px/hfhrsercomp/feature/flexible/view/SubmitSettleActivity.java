/*
 * Lets the user enter a remuneration for each employee of a task and submit them together.
 * loadData reads the TaskId extra and asks the presenter for the employees. showSettleEmployees
 * puts them in the adapter built in initView, whose rows write every edit back into their bean.
 * onSubmitClick builds the request from all rows, stops if it yields nothing to submit, and sends
 * it after confirmation; on success it posts two update events and closes the screen.
 */
package com.px.hfhrsercomp.feature.flexible.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.px.hfhrsercomp.bean.UpdateEvent;
import com.px.hfhrsercomp.bean.request.SubmitSettleRequest;
import com.px.hfhrsercomp.bean.response.EmployeesInfoBean;

import app.base.UserBaseActivity;
import app.employer.SettlePresenter;
import app.employer.SettleView;
import app.util2.FastClickUtils;
import app.util2.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitSettleActivity extends UserBaseActivity<SettlePresenter> implements SettleView {

   @BindView(R.id.recyclerView)
   public RecyclerView recyclerView;
   /**
    * Set in loadData and read again when the request is built, so the submit targets the task the
    * employees came from.
    */
   public String taskId;
   /**
    * Created in initView; showSettleEmployees relies on it existing when the employee result
    * arrives.
    */
   public BaseQuickAdapter<EmployeesInfoBean, BaseViewHolder> adapter;

   @Override
   public void initView() {
      initTitleBar(R.id.titleBar);
      adapter = new BaseQuickAdapter<EmployeesInfoBean, BaseViewHolder>(R.layout.item_submit_settle) {
         @Override
         public void convert(BaseViewHolder baseViewHolder, EmployeesInfoBean item) {
            baseViewHolder.setText(R.id.tvName, item.getUserName());
            // The code line formats the user name and ID number into text_code_name.
            baseViewHolder.setText(R.id.tvCode, String.format(getContext().getString(R.string.text_code_name), item.getUserName(), item.getIdentificationNumber()));
            baseViewHolder.setImageResource(R.id.headerView, item.getSex() == 1 ? R.drawable.ic_male : R.drawable.ic_female);
            EditText editText = baseViewHolder.getView(R.id.editInput);
            // The watcher keeps the bean in step with the field, so the bean, not the EditText, is
            // what the request reads on submit.
            editText.addTextChangedListener(new TextWatcher() {
               @Override
               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

               }

               @Override
               public void onTextChanged(CharSequence s, int start, int before, int count) {

               }

               @Override
               public void afterTextChanged(Editable s) {
                  item.setRemuneration(s.toString());
               }
            });
         }

         @Override
         public int getItemViewType(int position) {
            return position;
         }
      };
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      recyclerView.setAdapter(adapter);
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_submit_settle;
   }

   @Override
   public SettlePresenter createPresenter() {
      return new SettlePresenter(this);
   }

   @Override
   public void loadData()  {
      //任务id
      taskId = getIntent().getExtras().getString("TaskId");
      presenter.loadSettleEmployees(taskId);
   }

   @Override
   public void onBackPressed() {
      hideKeyboard(recyclerView);
      super.onBackPressed();
   }

   @Override
   public void showSettleEmployees(List<EmployeesInfoBean> contents) {
      adapter.setList(contents);
   }

   @OnClick(R.id.tvSubmit)
   @SuppressLint("NonConstantResourceId")
   public void onSubmitClick() {
      if (FastClickUtils.isFastClick()) {
         return;
      }
      hideKeyboard(recyclerView);
      // Built from every row's bean as edited; its remuneration list is what the empty check below
      // tests.
      SubmitSettleRequest request = new SubmitSettleRequest(taskId, adapter.getData());
      final List<?> submitList = request.getRemunerationList();
      if (submitList == null || submitList.size() <= 0) { //没有人需要提交
         return;
      }
      showConfirmDialog(getString(R.string.tips_settle_confirm), new OnConfirmListener() {
         @Override
         public void onConfirm() {
            presenter.submitSettle(request);
         }
      });
   }

   @Override
   public void showSubmitResult(String orderCode) {
      ToastUtils.showCenterResToast(R.string.settle_success);
      //刷新任务详情、任务列表
      EventBus.getDefault().post(new UpdateEvent().updateLhDetails());
      EventBus.getDefault().post(new UpdateEvent().updateLhTaskList());
      // Closes through onBackPressed after 500 ms, so the keyboard is hidden as on a manual back.
      recyclerView.postDelayed(this::onBackPressed, 500);
   }
}
