/*
 * Load result for game search suggestions. It hands the DataHolder to BaseDataResult, keeps its
 * own reference to the same holder, and in deliverResult passes this object to resultHolder.b.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GamesMetadata$LoadGameSearchSuggestionsResult;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class GameSearchSuggestionsLoadResult extends BaseDataResult<a$d<GamesMetadata$LoadGameSearchSuggestionsResult>>
		implements GamesMetadata$LoadGameSearchSuggestionsResult
{
	final GamesClientImpl client;
	private final DataHolder holder;

	GameSearchSuggestionsLoadResult(GamesClientImpl client, a$d<GamesMetadata$LoadGameSearchSuggestionsResult> resultHolder, DataHolder dataHolder)
	{
		super(client, resultHolder, dataHolder);
		this.client = client;
		// Same instance given to the base class, held by reference rather than copied.
		this.holder = dataHolder;
	}

	@Override
	protected void deliverResult(a$d<GamesMetadata$LoadGameSearchSuggestionsResult> resultHolder, DataHolder dataHolder)
	{
		resultHolder.b(this);
	}
}
