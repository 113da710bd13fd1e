/*
 * Holds the details of a new order as plain strings, set through the five-argument constructor or
 * the setters; nothing is parsed or checked.
 */
package com.draderel.guider.data;

public class DataNewOrder {

	/**
	 * Package-private, so classes in the same package can read and write these fields without the
	 * accessors.
	 */
	String orderLocation;
	String serviceTime;
	String serviceLanguage;
	String travelDay;
	String travelPersonNum;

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

	public String getServiceLanguage() {
		return serviceLanguage;
	}

	public void setServiceLanguage(String serviceLanguage) {
		this.serviceLanguage = serviceLanguage;
	}

	public String getTravelDay() {
		return travelDay;
	}

	public void setTravelDay(String travelDay) {
		this.travelDay = travelDay;
	}

	public String getTravelPersonNum() {
		return travelPersonNum;
	}

	public void setTravelPersonNum(String travelPersonNum) {
		this.travelPersonNum = travelPersonNum;
	}

	/**
	 * All five parameters are Strings, so the compiler cannot catch arguments passed in the wrong
	 * order; keep calls in field order.
	 */
	public DataNewOrder(String orderLocation, String serviceTime, String serviceLanguage, String travelDay,
			String travelPersonNum) {
		super();
		this.orderLocation = orderLocation;
		this.serviceTime = serviceTime;
		this.serviceLanguage = serviceLanguage;
		this.travelDay = travelDay;
		this.travelPersonNum = travelPersonNum;
	}

	/**
	 * Leaves every field null until a setter runs.
	 */
	public DataNewOrder() {
		super();
	}

}
