/*
 * Models which areas each operator supports for payment: a PayArea holds an operator name and a
 * list of PayAreaSupport entries, each with an area, a code and a verify flag. main parses a
 * sample JSON array into a List<PayArea>. It then prints each operator, one area|code|verify line
 * per entry and a separator line.
 */
package com.pelvolia.book.beans;

import com.google.gson.reflect.TypeToken;
import com.pelvolia.base.util.JsonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class PayArea {
	private String operator;
	private List<PayAreaSupport> payareaSupport;
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public List<PayAreaSupport> getPayareaSupport() {
		return payareaSupport;
	}
	public void setPayareaSupport(List<PayAreaSupport> payareaSupport) {
		this.payareaSupport = payareaSupport;
	}
	
	public static void main(String[] args) throws IOException {
		String json2 = "[{operator:'移动',payareaSupport:[{area:'辽宁',code:'10033',verify:false},{area:'北京',code:'4',verify:false},{area:'天津',code:'4',verify:true}]},{operator:'联通',code:'10033',payareaSupport:[{area:'沈阳',code:'10033',verify:false},{area:'美国',code:'10033',verify:true},{area:'小日本',verify:true}]},{operator:'电信',payareaSupport:[{area:'大连',code:'4',verify:false},{area:'广东',code:'4',verify:false},{area:'上海',code:'4',verify:false}]}]";
		
		System.out.println("########################################");
		
		// The anonymous TypeToken subclass keeps the generic List<PayArea> type at runtime, which
		// List.class could not, so the parser knows to build PayArea elements.
		Type type = new TypeToken<List<PayArea>>() {
		}.getType();
		
		List<PayArea> payAreas = JsonUtils.fromJson(json2, type);
		for(PayArea payArea : payAreas){
			System.out.println(payArea.getOperator());
			// Each parsed operator needs a payareaSupport array, because the list is iterated here
			// without a null check.
			for(PayAreaSupport pas : payArea.getPayareaSupport()){
				System.out.println(pas.getArea() + "|" + pas.getCode() + "|" + pas.isVerify());
			}
			System.out.println("++++++++++++++++++++++++++++++++++");
		}
		
		
	}

	/**
	 * Static nested, so it is created without a PayArea instance, unlike the inner classes of the
	 * response beans.
	 */
	public static final class PayAreaSupport{
		private String area;
		private String code;
		private boolean verify;
		public String getArea() {
			return area;
		}
		public void setArea(String area) {
			this.area = area;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public boolean isVerify() {
			return verify;
		}
		public void setVerify(boolean verify) {
			this.verify = verify;
		}
		
		
		
	}
	
}
