package unnamed;

/**
 * What a new-content notification carries to AlarmAlert.
 */
public final class AlarmInfo
{
	public int scId, softId, zhuiType, zhuiId;
	public long newLastId;
	/**
	 * This becomes the title of the action that is opened.
	 */
	public String newContent;
}
