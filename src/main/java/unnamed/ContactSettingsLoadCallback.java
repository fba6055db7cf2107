/*
 * Takes contact-setting data that arrives as a DataHolder through B, wraps it with the stored
 * client and result holder in a ContactSettingsLoadResult, and passes that result to client.a.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Notifications$ContactSettingLoadResult;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class ContactSettingsLoadCallback extends AbstractGamesCallbacks
{
	final GamesClientImpl client;
	private final a$d<Notifications$ContactSettingLoadResult> callback;

	public ContactSettingsLoadCallback(GamesClientImpl client, a$d<Notifications$ContactSettingLoadResult> resultHolder)
	{
		this.client = client;
		// B reads this field rather than a constructor argument, so every result built here
		// targets the holder fixed at construction.
		this.callback = com.google.android.gms.internal.fq.b(resultHolder, "Holder must not be null");
	}

	@Override
	public void B(DataHolder dataHolder)
	{
		this.client.a(new ContactSettingsLoadResult(this.client, this.callback, dataHolder));
	}
}
