/*
 * Holds a user's login ID, device ID and network address as a Serializable bean whose public
 * fields also have getters and setters.
 */
package com.draderel.guider.data;

import java.io.Serializable;

/**
 * 用户登入
 * 
 * 
 */
public class BeanUser implements Serializable {
	/**
	 * 用户ID
	 */
	public String USER_ID = "";
	/**
	 * Like the other public strings, it starts empty and is only null if a setter is given null.
	 */
	public String VERIFY = "";
	/**
	 * 设备id
	 */
	public String DEVICEID = "";
	
	/**
	 * 网卡地址
	 */
	public String MACADDRESS = "";

	/**
	 * Fixed so that serialized copies stay readable when the class changes; altering it makes
	 * earlier copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 7400408795284455413L;
	/**
	 * No constructor sets this, so it is 0 until setId runs.
	 */
	private long id;

	public BeanUser() {

	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	public String getVERIFY() {
		return VERIFY;
	}

	public void setVERIFY(String vERIFY) {
		VERIFY = vERIFY;
	}

	public String getDEVICEID() {
		return DEVICEID;
	}

	public void setDEVICEID(String dEVICEID) {
		DEVICEID = dEVICEID;
	}

	public String getMACADDRESS() {
		return MACADDRESS;
	}

	public void setMACADDRESS(String mACADDRESS) {
		MACADDRESS = mACADDRESS;
	}

	@Override
	public String toString() {
		return "BeanUser [id=" + id + ", USER_ID=" + USER_ID + ", VERIFY=" + VERIFY + ", DEVICEID=" + DEVICEID + ", MACADDRESS=" + MACADDRESS + "]";
	}

	
	
}
