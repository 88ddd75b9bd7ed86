package com.px.hfhrsercomp.account;

import com.px.hfhrsercomp.AppTest;
import com.px.hfhrsercomp.MainActivity;
import com.welvarex.card.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    @Test
    public void meTabShowsTheProfileFromTheServer() {
        loginAs("u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbMe).performClick();
        waitFor(() -> texts(main).contains("企业管理员"));
        assertTrue(texts(main).contains("张经理"));
    }
}
