// Stand-in for the mdx framework's StatisticalService (analytics): keeps the app's events and logs them.
package com.mdx.mobile.entity.statistic;

import android.content.Context;

import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class StatisticalService {

	private static StatisticalService instance;
	public final List<String> events = new ArrayList<String>();

	public static synchronized StatisticalService getInstance(Context context) {
		if (instance == null) {
			instance = new StatisticalService();
		}
		return instance;
	}

	public void addAppStartEvent() {
		add("appStart");
	}

	public void addAppStopEvent() {
		add("appStop");
	}

	public void reportStatistical() {
		MLog.D("statistics: " + events);
	}

	private synchronized void add(String event) {
		events.add(event + "@" + System.currentTimeMillis());
		MLog.D("statistic event " + event);
	}
}
