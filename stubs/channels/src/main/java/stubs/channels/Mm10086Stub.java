/*
 * Stand-in for the mm_10086 pay channel's SDK: only a name over ChannelStub, which never reports an
 * order as paid.
 */
package stubs.channels;

import android.content.Context;

public class Mm10086Stub extends ChannelStub {

	public Mm10086Stub(Context ctx) {
		super(ctx);
	}

	@Override
	public String getChannel() {
		return "mm_10086";
	}
}
