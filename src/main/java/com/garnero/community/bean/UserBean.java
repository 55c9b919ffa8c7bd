package com.garnero.community.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * 登录用户
 * <p>
 * The stored row is the session: saved on login, updated after a profile change, deleted on logout.
 * fastjson builds it from the login reply {"userId","userPhone","userRealName","userSex":int,
 * "userCompany","userHead","createTime"(epoch ms)} through the setters below. There is no field
 * named id, because Model keeps its own row id.
 */
@Table(name = "UserBean")
public class UserBean extends Model {

    @Column(name = "userId")
    private String userId;//用户id
    @Column(name = "userPhone")
    private String userPhone;//手机号
    @Column(name = "userRealName")
    private String userRealName;//姓名
    @Column(name = "userSex")
    private int userSex;//性别，opt_gender_array 的下标
    @Column(name = "userCompany")
    private String userCompany;//公司
    @Column(name = "userHead")
    private String userHead;//头像，相对 ROOT_URL 的路径
    @Column(name = "createTime")
    private String createTime;//注册时间

    public UserBean() {
        super();
    }

    /**
     * 当前登录用户，未登录时为 null
     */
    public static UserBean getUserBean() {
        return new Select().from(UserBean.class).executeSingle();
    }

    /**
     * 所有保存的用户，没有时为空列表
     */
    public static List<UserBean> getAllUserBean() {
        return new Select().from(UserBean.class).execute();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public String getUserCompany() {
        return userCompany;
    }

    public void setUserCompany(String userCompany) {
        this.userCompany = userCompany;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
