/*
 * Load result for game instance data. The DataHolder goes to BaseDataResult and also backs a
 * GameInstanceBuffer, and deliverResult passes this object to resultHolder.b.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GamesMetadata$LoadGameInstancesResult;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.game.GameInstanceBuffer;

public final class GameInstancesLoadResult extends BaseDataResult<a$d<GamesMetadata$LoadGameInstancesResult>>
		implements GamesMetadata$LoadGameInstancesResult
{
	final GamesClientImpl client;
	private final GameInstanceBuffer gameInstanceBuffer;

	GameInstancesLoadResult(GamesClientImpl client, a$d<GamesMetadata$LoadGameInstancesResult> resultHolder, DataHolder dataHolder)
	{
		super(client, resultHolder, dataHolder);
		this.client = client;
		// The buffer and the base class are given the same DataHolder instance.
		this.gameInstanceBuffer = new GameInstanceBuffer(dataHolder);
	}

	@Override
	protected void deliverResult(a$d<GamesMetadata$LoadGameInstancesResult> resultHolder, DataHolder dataHolder)
	{
		// The dataHolder argument is not read, since the holder already backs gameInstanceBuffer.
		resultHolder.b(this);
	}
}
