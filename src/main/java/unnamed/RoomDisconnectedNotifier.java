/*
 * RoomStatusBase subclass whose notifyRoomStatus reports the room to
 * RoomStatusUpdateListener.onDisconnectedFromRoom; the client, listener and DataHolder go to the
 * base constructor.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

public final class RoomDisconnectedNotifier extends RoomStatusBase
{
	final GamesClientImpl client;

	RoomDisconnectedNotifier(GamesClientImpl client, RoomStatusUpdateListener listener, DataHolder dataHolder)
	{
		super(client, listener, dataHolder);
		this.client = client;
	}

	@Override
	public void notifyRoomStatus(RoomStatusUpdateListener listener, Room room)
	{
		// Only the disconnected event is raised; RoomConnectedNotifier covers onConnectedToRoom.
		listener.onDisconnectedFromRoom(room);
	}
}
