/*
 * Stand-in for the wo_app pay channel's SDK: only a name over ChannelStub, which never reports an
 * order as paid.
 */
package stubs.channels;

import android.content.Context;

public class WoAppStub extends ChannelStub {

	public WoAppStub(Context ctx) {
		super(ctx);
	}

	@Override
	public String getChannel() {
		return "wo_app";
	}
}
