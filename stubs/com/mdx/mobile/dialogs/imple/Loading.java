// Stand-in for the mdx framework's Loading: the dialog shown while a reply is awaited.
package com.mdx.mobile.dialogs.imple;

public interface Loading {

	void show();

	void dismiss();
}
