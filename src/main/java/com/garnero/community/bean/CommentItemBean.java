package com.garnero.community.bean;

/**
 * 一条评价
 * <p>
 * JSON: {"userPhone":"..","createTime":"1490000000000","userScore":4,"content":".."}. createTime is
 * epoch milliseconds as digits; userScore is a whole number of stars.
 */
public class CommentItemBean {

    private String userPhone;//评价人手机号
    private String createTime;//评价时间
    private int userScore;//评分
    private String content;//评价内容

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
