/*
 * Hosts the login steps in one container and gives them shared services: the back button, the
 * agreement links and the finish after login. It adds the phone step on first start and pops steps
 * on Back. On success it stores the token and the certification flag, then opens the main screen
 * or the certification screen. The steps reach these methods by casting their host activity.
 */
package com.px.hfhrsercomp.feature.user.view.login;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.welvarex.card.R;
import com.px.hfhrsercomp.MainActivity;
import com.px.hfhrsercomp.feature.user.view.CertifiedActivity;
import com.px.hfhrsercomp.feature.user.view.WebViewActivity;
import com.szld.titlebar.widget.TitleBar;

import app.base.UserBaseActivity;

public class LoginActivity extends UserBaseActivity {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        initTitleBar(R.id.titleBar);
        FragmentManager manager = getSupportFragmentManager();
        // Steps that the system restores stay; the first step goes only into an empty container.
        if (manager.findFragmentById(R.id.container) != null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.container, new InputPhoneFragment());
        transaction.commit();
    }

    @Override
    public void setStatusBar(int color, boolean dark) {
        // The chained ImmersionBar settings take effect at init(), so that call must stay last.
        ImmersionBar.with(this).statusBarColor(color)//状态栏背景颜色
                .transparentNavigationBar()
                .statusBarDarkFont(dark)//状态栏字体是深色
                .autoDarkModeEnable(true)//自动状态栏字体和导航栏图标颜色
                .navigationBarDarkIcon(true)//导航栏图标是深色
                .fullScreen(false)
                .keyboardMode(50)
                .keyboardEnable(true)
                .init();
    }

    public void hideBackButton() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        titleBar.getLeftImageButton().setVisibility(View.INVISIBLE);
    }

    public void showBackButton() {
        titleBar.getLeftImageButton().setVisibility(View.VISIBLE);
    }

    /**
     * Both login steps call this on their own agreement box to turn the two bracketed names in the
     * text into links that open WebViewActivity.
     */
    public void setupAgreementLinks(CheckBox cbService) {
        String str = getString(R.string.login_agreement_text);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
//设置部分文字点击事件
        ClickableSpan clickableSpan1= new ClickableSpan(){
            @Override
            public void onClick(View view) {
                WebViewActivity.start(context, getString(R.string.register_agreement), "https://p.agreement.example/register");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(LoginActivity.this.getColor(R.color.color_primary));
                ds.setUnderlineText(false);//去除超链接的下划线
            }
        };
        // Each span starts at an opening bracket and covers six characters. indexOf finds the
        // first bracket and lastIndexOf the last, so the text needs a bracket with six characters
        // from it, or setSpan throws. With only one bracket, both spans cover the same range.
        int i1 = str.indexOf("《");
        builder.setSpan(clickableSpan1, i1, i1+6, 0);
        ClickableSpan clickableSpan2= new ClickableSpan(){
            @Override
            public void onClick(View view) {
                WebViewActivity.start(context, getString(R.string.privacy_agreement), "https://p.agreement.example/privacy");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(LoginActivity.this.getColor(R.color.color_primary));
                ds.setUnderlineText(false);//去除超链接的下划线
            }
        };
        int i2 = str.lastIndexOf("《");
        builder.setSpan(clickableSpan2, i2, i2+6, 0);

        //让点击事件生效
        cbService.setMovementMethod(LinkMovementMethod.getInstance());

        // SPANNABLE keeps the spans on the text, and the movement method set above makes them
        // receive clicks.
        cbService.setText(builder, TextView.BufferType.SPANNABLE);
    }

    public void onLoginSuccess(String jsonResponse) {
        // The response must be a JSON object carrying accessToken and isAuth. getBoolean returns a
        // Boolean, so a missing isAuth is unboxed from null and throws.
        JSONObject json = JSON.parseObject(jsonResponse);
        String accessToken = json.getString("accessToken");
        boolean isAuth = json.getBoolean("isAuth");

        saveToken(accessToken);
        saveCertified(isAuth);

        // When isAuth is true the user goes to MainActivity, and when it is false to
        // CertifiedActivity. finish then takes login off the stack, so Back from the next screen
        // does not return here.
        openActivity(isAuth ? MainActivity.class : CertifiedActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // With nothing on the back stack only the first step is showing, so Back closes the
        // activity. Otherwise Back pops one step, for example from the code step back to the phone
        // step.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }
}
