package unnamed;

/**
 * What a new-content notification carries to AlarmAlert.
 */
public final class AlarmInfo
{
	/** scId (AlarmAlert) and scid (NewContentCheckThread) name the same extra "SCID". */
	public int scId, scid, softId, zhuiType, zhuiId;
	public long newLastId;
	public String newContent;
}
