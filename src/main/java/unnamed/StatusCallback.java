/*
 * Takes a bare status code through aV, builds a StatusResult from it with the stored client and
 * result holder, and passes that result to client.a.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$d;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class StatusCallback extends AbstractGamesCallbacks
{
	final GamesClientImpl client;
	private final a$d<Status> callback;

	public StatusCallback(GamesClientImpl client, a$d<Status> resultHolder)
	{
		this.client = client;
		this.callback = com.google.android.gms.internal.fq.b(resultHolder, "Holder must not be null");
	}

	@Override
	public void aV(int statusCode)
	{
		// Only an int arrives here, so the result carries a Status and no data buffer.
		this.client.a(new StatusResult(this.client, this.callback, statusCode));
	}
}
