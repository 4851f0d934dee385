/*
 * Mutable user profile. It is built from the login answer, and its setters let the profile fields
 * be replaced afterwards. Points, balance, VIP level, rank and experience stay strings, as the
 * answer gives them, so any arithmetic needs parsing first.
 */
package com.pelvolia.book.beans;

/**
 * 登录用户，由 LocalStore 保存；ret 为登录接口的结果码（200 成功）
 */
public class UserBean {
	/**
	 * ret and msg have getters but no setters, so they keep whatever the parsed answer held.
	 */
	private int ret;
	private String msg;
	private String uid;
	private String token;
	private String username;
	private String nickName;
	private String headImage;
	private String email;
	private String phoneNum;
	// 积分
	private String points;
	// 余额
	private String accountBalance;
	private String vipLevel;
	// 是否包月
	private boolean payMonth;
	/**
	 * rank, currentexp and totalexp are free-form strings with no range enforced here.
	 */
	private String rank;
	private String currentexp;
	private String totalexp;

	public int getRet() {
		return ret;
	}
	public String getMsg() {
		return msg;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getHeadImage() {
		return headImage;
	}
	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public String getPoints() {
		return points;
	}
	public void setPoints(String points) {
		this.points = points;
	}
	public String getAccountBalance() {
		return accountBalance;
	}
	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}
	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
	public boolean isPayMonth() {
		return payMonth;
	}
	public void setPayMonth(boolean payMonth) {
		this.payMonth = payMonth;
	}
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public void setCurrentexp(String currentexp) {
		this.currentexp = currentexp;
	}
	public void setTotalexp(String totalexp) {
		this.totalexp = totalexp;
	}
}
