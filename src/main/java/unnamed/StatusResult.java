/*
 * Wraps a status code as a Status. In a(resultHolder) it passes that Status itself, not this
 * object, to resultHolder.b.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$d;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.IGamesService;

public final class StatusResult extends com.google.android.gms.internal.ff<IGamesService>.b<a$d<Status>>
{
	final GamesClientImpl client;
	private final Status status;

	StatusResult(GamesClientImpl client, a$d<Status> resultHolder, int statusCode)
	{
		// client.super binds client as the enclosing ff instance required by the inner superclass
		// ff.b.
		client.super(resultHolder);
		this.client = client;
		// Built once here, and every call to a(resultHolder) hands on this same Status object.
		this.status = new Status(statusCode);
	}

	@Override
	protected void a(a$d<Status> resultHolder)
	{
		resultHolder.b(this.status);
	}

	@Override
	protected void dx()
	{
	}
}
