// Stand-in for the Umeng social SDK's share entity: what was shared, handed to SnsPostListener.
package com.umeng.socialize.bean;

public class SocializeEntity {
	public final String title;
	public final String content;

	public SocializeEntity(String title, String content) {
		this.title = title;
		this.content = content;
	}
}
