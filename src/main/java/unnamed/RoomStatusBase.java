package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

/**
 * Base of the room notifiers: each subclass reports a room to the listener in its own way. Only
 * Google Play services can turn the DataHolder into a Room, so nothing here delivers one.
 */
public abstract class RoomStatusBase
{
	RoomStatusBase(GamesClientImpl client, RoomStatusUpdateListener listener, DataHolder dataHolder)
	{
	}

	public abstract void notifyRoomStatus(RoomStatusUpdateListener listener, Room room);
}
