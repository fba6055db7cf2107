/*
 * Load result for contact settings that hands the client, result holder and DataHolder to
 * BaseDataResult and keeps no data of its own; deliverResult passes this object itself to
 * resultHolder.b.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Notifications$ContactSettingLoadResult;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class ContactSettingsLoadResult extends BaseDataResult<a$d<Notifications$ContactSettingLoadResult>>
		implements Notifications$ContactSettingLoadResult
{
	final GamesClientImpl client;

	ContactSettingsLoadResult(GamesClientImpl client, a$d<Notifications$ContactSettingLoadResult> resultHolder, DataHolder dataHolder)
	{
		super(client, resultHolder, dataHolder);
		this.client = client;
	}

	@Override
	protected void deliverResult(a$d<Notifications$ContactSettingLoadResult> resultHolder, DataHolder dataHolder)
	{
		// The dataHolder argument is not read here; the base class was given the holder in the
		// constructor.
		resultHolder.b(this);
	}
}
