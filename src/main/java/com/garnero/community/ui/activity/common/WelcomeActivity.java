/*
 * Routes away from the welcome screen. When UserBean.getUserBean() returns null it opens
 * LoginActivity, otherwise MainActivity, and in both cases jumpActivityThenKill leaves this screen
 * behind.
 */
package com.garnero.community.ui.activity.common;

import com.garnero.community.MainActivity;
import com.garnero.community.R;
import com.garnero.community.bean.UserBean;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.ui.activity.my.LoginActivity;

public class WelcomeActivity extends BaseAppCompatActivity{

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_welcome;
  }

  @Override
  public void initWidget() {
    if(UserBean.getUserBean() == null){   //未登录,跳到登录页面
      jumpActivityThenKill(LoginActivity.class);
    }else{  //已登录，跳到主页
      jumpActivityThenKill(MainActivity.class);
    }
  }


}
