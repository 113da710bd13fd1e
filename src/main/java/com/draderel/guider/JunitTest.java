/*
 * Logs and prints what F.getFullUrl resolves the relative path "test" to.
 */
package com.draderel.guider;

import android.test.AndroidTestCase;

import com.mdx.mobile.log.MLog;

public class JunitTest extends AndroidTestCase {
	public void testDemo() throws Exception {
		MLog.D(F.getFullUrl("test"));
		System.out.println(F.getFullUrl("test"));
	}

}
