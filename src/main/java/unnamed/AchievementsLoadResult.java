/*
 * Wraps achievement data that arrived in a DataHolder as a load result. The constructor passes the
 * holder to BaseDataResult and also builds an AchievementBuffer over that same holder.
 * deliverResult passes this object to resultHolder.b, and callers then read the achievements
 * through getAchievements.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements$LoadAchievementsResult;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class AchievementsLoadResult extends BaseDataResult<a$d<Achievements$LoadAchievementsResult>>
    implements Achievements$LoadAchievementsResult
{
  final GamesClientImpl client;
  private final AchievementBuffer achievementBuffer;

  AchievementsLoadResult(GamesClientImpl client, a$d<Achievements$LoadAchievementsResult> resultHolder, DataHolder dataHolder)
  {
    super(client, resultHolder, dataHolder);
    this.client = client;
    this.achievementBuffer = new AchievementBuffer(dataHolder);
  }

  @Override
  protected void deliverResult(a$d<Achievements$LoadAchievementsResult> resultHolder, DataHolder dataHolder)
  {
    // The dataHolder argument is not read, since the same holder already backs achievementBuffer.
    resultHolder.b(this);
  }

  @Override
  public AchievementBuffer getAchievements()
  {
    // Returns the same buffer on every call, built once in the constructor.
    return this.achievementBuffer;
  }
}
