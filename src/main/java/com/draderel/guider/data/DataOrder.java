/*
 * Holds one order's details as nine package-private strings, including price, day count and person
 * count, set through the full constructor or the setters. No value is parsed, checked or
 * converted, so any formatting or number parsing is left to callers.
 */
package com.draderel.guider.data;

public class DataOrder {
	// 订单编号
	String orderId;
	// 订单状态
	String orderState;
	// 服务地点
	String orderLocation;
	// 服务时间
	String serviceTime;

	// 导游语言
	String servicelanguage;
	// 出行天数
	String orderDay;
	// 出行人数
	String orderPersonNum;
	// 下单时间
	String orderTime;
	// 订单金额
	String orderPrice;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getOrderLocation() {
		return orderLocation;
	}

	public void setOrderLocation(String orderLocation) {
		this.orderLocation = orderLocation;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	/**
	 * This accessor pair uses a lowercase l, unlike getServiceLanguage in DataNewOrder, so code
	 * that copies values between the two classes has to map these names by hand.
	 */
	public String getServicelanguage() {
		return servicelanguage;
	}

	public void setServicelanguage(String servicelanguage) {
		this.servicelanguage = servicelanguage;
	}

	public String getOrderDay() {
		return orderDay;
	}

	public void setOrderDay(String orderDay) {
		this.orderDay = orderDay;
	}

	public String getOrderPersonNum() {
		return orderPersonNum;
	}

	public void setOrderPersonNum(String orderPersonNum) {
		this.orderPersonNum = orderPersonNum;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	/**
	 * The nine String parameters follow field order, and the compiler cannot tell them apart, so a
	 * swapped argument compiles and silently stores the wrong value.
	 */
	public DataOrder(String orderId, String orderState, String orderLocation, String serviceTime,
			String servicelanguage, String orderDay, String orderPersonNum, String orderTime, String orderPrice) {
		super();
		this.orderId = orderId;
		this.orderState = orderState;
		this.orderLocation = orderLocation;
		this.serviceTime = serviceTime;
		this.servicelanguage = servicelanguage;
		this.orderDay = orderDay;
		this.orderPersonNum = orderPersonNum;
		this.orderTime = orderTime;
		this.orderPrice = orderPrice;
	}

	/**
	 * Every field stays null until its setter runs.
	 */
	public DataOrder() {
		super();
	}

}
