/*
 * Carries one SMS verification setup: the code text, target number, verification state, send limit
 * and flags. A no-argument constructor leaves it empty for the setters, and a seven-argument one
 * sets every field at once.
 */
package com.pelvolia.book.beans;

/**
 * 短信验证实体类
 */
public class MsgBean {
	
	private String content;// --短信验证码内容
	
	private String to_number;// --需要验证数字手机号
	
	private String is_verity;// --当前验证状态
	
	private String sp_type;
	
	private String day_max_send_number;// --每条串每天的最大下发条数
	
	
	
	/**
	 * Leaves every string null and net_server 0, to be filled through the setters.
	 */
	public MsgBean() {
	}
	
	@Override
	public String toString() {
		// Includes all seven fields; for example, net_server 1 appears as ", net_server=1]" at the
		// end.
		return "MsgBean [content=" + content + ", to_number=" + to_number
				+ ", is_verity=" + is_verity + ", sp_type=" + sp_type
				+ ", day_max_send_number=" + day_max_send_number
				+ ", is_precise=" + is_precise + ", net_server=" + net_server
				+ "]";
	}

	/**
	 * Arguments follow the field order, with is_precise declared after this constructor;
	 * net_server is the only int, so the compiler catches it if it is passed in the wrong place.
	 */
	public MsgBean(String content, String to_number, String is_verity,
			String sp_type, String day_max_send_number, String is_precise,
			int net_server) {
		// An explicit Object constructor call that does nothing beyond the implicit one.
		super();
		this.content = content;
		this.to_number = to_number;
		this.is_verity = is_verity;
		this.sp_type = sp_type;
		this.day_max_send_number = day_max_send_number;
		this.is_precise = is_precise;
		this.net_server = net_server;
	}


	private String is_precise;
	
	private int net_server;// --是否切换接入点
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getTo_number() {
		return to_number;
	}
	public void setTo_number(String to_number) {
		this.to_number = to_number;
	}
	public String getIs_verity() {
		return is_verity;
	}
	public void setIs_verity(String is_verity) {
		this.is_verity = is_verity;
	}
	public String getSp_type() {
		return sp_type;
	}
	public void setSp_type(String sp_type) {
		this.sp_type = sp_type;
	}
	public String getDay_max_send_number() {
		return day_max_send_number;
	}
	public void setDay_max_send_number(String day_max_send_number) {
		this.day_max_send_number = day_max_send_number;
	}
	public String getIs_precise() {
		return is_precise;
	}
	public void setIs_precise(String is_precise) {
		this.is_precise = is_precise;
	}
	public int getNet_server() {
		return net_server;
	}
	public void setNet_server(int net_server) {
		this.net_server = net_server;
	} 
	
	
}
