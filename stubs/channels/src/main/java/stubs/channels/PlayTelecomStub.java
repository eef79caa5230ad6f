/*
 * Stand-in for the play_telecom pay channel's SDK: only a name over ChannelStub, which never reports an
 * order as paid.
 */
package stubs.channels;

import android.content.Context;

public class PlayTelecomStub extends ChannelStub {

	public PlayTelecomStub(Context ctx) {
		super(ctx);
	}

	@Override
	public String getChannel() {
		return "play_telecom";
	}
}
