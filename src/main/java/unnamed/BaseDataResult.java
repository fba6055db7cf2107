package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.IGamesService;
import com.google.android.gms.internal.ff;

/**
 * A Games result read from a DataHolder: delivery hands the holder on to deliverResult, and the
 * holder is closed once the result has been delivered.
 */
public abstract class BaseDataResult<T> extends ff<IGamesService>.b<T>
{
	private final DataHolder dataHolder;

	BaseDataResult(GamesClientImpl client, T resultHolder, DataHolder dataHolder)
	{
		client.super(resultHolder);
		this.dataHolder = dataHolder;
	}

	@Override
	protected final void a(T resultHolder)
	{
		deliverResult(resultHolder, this.dataHolder);
	}

	@Override
	protected void dx()
	{
		this.dataHolder.close();
	}

	protected abstract void deliverResult(T resultHolder, DataHolder dataHolder);
}
