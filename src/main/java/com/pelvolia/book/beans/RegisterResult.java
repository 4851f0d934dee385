/*
 * Parcelable result of a verification-code request, so the whole answer, user fields included, can
 * travel in an Intent extra. The private Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. CREATOR is the static field Android looks up to rebuild an instance
 * from a Parcel.
 */
package com.pelvolia.book.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 请求短信验证码的结果：vCode 为 md5("qy_"+验证码)，status 为 "reg"（注册）或 "login"（登录），
 * 登录时带上用户信息。由 Intent 传给验证页。
 */
public class RegisterResult implements Parcelable {
	private int retCode;
	private String msg;
	private String phoneNumber;
	private String vCode;
	private String status;
	private String uid;
	private String token;
	private String mobile;
	private String username;
	private String nickName;
	private String headImg;
	private String points;
	private String email;
	private String accountBalance;
	private String vipLevel;
	private boolean payMonth;

	/**
	 * Empty constructor for building an instance outside a Parcel. Every field then keeps its
	 * default value: 0, null or false.
	 */
	public RegisterResult() {
	}

	private RegisterResult(Parcel in) {
		retCode = in.readInt();
		msg = in.readString();
		phoneNumber = in.readString();
		vCode = in.readString();
		status = in.readString();
		uid = in.readString();
		token = in.readString();
		mobile = in.readString();
		username = in.readString();
		nickName = in.readString();
		headImg = in.readString();
		points = in.readString();
		email = in.readString();
		accountBalance = in.readString();
		vipLevel = in.readString();
		// The boolean travels as an int, with 1 meaning true; any other value reads back as false.
		payMonth = in.readInt() == 1;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(retCode);
		out.writeString(msg);
		out.writeString(phoneNumber);
		out.writeString(vCode);
		out.writeString(status);
		out.writeString(uid);
		out.writeString(token);
		out.writeString(mobile);
		out.writeString(username);
		out.writeString(nickName);
		out.writeString(headImg);
		out.writeString(points);
		out.writeString(email);
		out.writeString(accountBalance);
		out.writeString(vipLevel);
		out.writeInt(payMonth ? 1 : 0);
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the Parcel.
		return 0;
	}

	public static final Parcelable.Creator<RegisterResult> CREATOR = new Parcelable.Creator<RegisterResult>() {
		@Override
		public RegisterResult createFromParcel(Parcel in) {
			return new RegisterResult(in);
		}

		@Override
		public RegisterResult[] newArray(int size) {
			return new RegisterResult[size];
		}
	};

	public int getRetCode() {
		return retCode;
	}
	public String getMsg() {
		return msg;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getvCode() {
		return vCode;
	}
	public String getStatus() {
		return status;
	}
	public String getUid() {
		return uid;
	}
	public String getToken() {
		return token;
	}
	public String getMobile() {
		return mobile;
	}
	public String getUsername() {
		return username;
	}
	public String getNickName() {
		return nickName;
	}
	public String getHeadImg() {
		return headImg;
	}
	public String getPoints() {
		return points;
	}
	public String getEmail() {
		return email;
	}
	public String getAccountBalance() {
		return accountBalance;
	}
	public String getVipLevel() {
		return vipLevel;
	}
	public boolean isPayMonth() {
		return payMonth;
	}
}
